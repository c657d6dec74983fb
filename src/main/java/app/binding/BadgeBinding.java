/*
 * Abstract binding base that holds a nullable Integer value and tracks no observable fields;
 * subclasses implement setValue to decide how the value is stored and applied.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BadgeBinding extends ViewDataBinding {

    public Integer value;

    public BadgeBinding(final Object bindingComponent, final View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setValue(Integer value);

}
