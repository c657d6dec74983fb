/*
 * Abstract binding that carries one untyped bound object and no observable fields. Its constructor
 * takes the root view before the component.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BoundObjectBinding extends ViewDataBinding {

    public Object boundObject;

    public BoundObjectBinding(View root, Object data) {
        super(data, root, 0);
    }

}
