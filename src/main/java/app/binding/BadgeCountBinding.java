/*
 * Abstract binding that holds a nullable Integer count, which subclasses store in setBadgeCount
 * and apply when they rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BadgeCountBinding extends ViewDataBinding {

    public Integer badgeCount;

    public BadgeCountBinding(Object data, View root) {
        super(data, root, 0);
    }

    public abstract void setBadgeCount(Integer count);

}
