/*
 * Abstract binding that carries one nullable Integer in a public field; subclasses supply
 * setValue, and the constructor registers no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IntegerValueBinding2 extends ViewDataBinding {

    public Integer value;

    public IntegerValueBinding2(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    /**
     * Sets the bound integer value.
     */
    public abstract void setValue(Integer value);
}
