/*
 * Base binding for a layout with no bound variables and no included layouts, hence zero observable
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HowWorksBinding extends ViewDataBinding {
    public static final int NO_INCLUDES;

    static {
        NO_INCLUDES = 0;
    }

    public HowWorksBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
