/*
 * Abstract binding base that holds a nullable Integer value and tracks no observable fields;
 * subclasses supply setValue and decide how the value reaches the views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconMessageBase extends ViewDataBinding {

    public Integer value;

    public IconMessageBase(final Object bindingComponent, final View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setValue(Integer value);
}
