package androidx.databinding;

/**
 * The app's binding component, which the data binding compiler generates for each app: it holds
 * a getter per binding-adapter class whose adapters are instance methods. The bindings and base
 * fragments only pass it through (no file calls a getter on it), so it is empty.
 */
public interface DataBindingComponent {
}
