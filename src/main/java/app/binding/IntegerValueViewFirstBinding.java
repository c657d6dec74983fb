/*
 * Same single-Integer binding, but its constructor takes the root view first and reorders both
 * arguments for the ViewDataBinding superclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IntegerValueViewFirstBinding extends ViewDataBinding {

    public Integer value;

    public IntegerValueViewFirstBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setValue(Integer value);
}
