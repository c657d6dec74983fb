/*
 * Abstract binding for a layout that shows one nullable Integer badge count, with no observable
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IntegerValueBinding extends ViewDataBinding {
    public Integer badgeCount;

    public abstract void setBadgeCount(Integer badgeCount);

    public IntegerValueBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
