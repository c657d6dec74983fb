/*
 * Abstract data-binding base whose layout is driven by one nullable Integer, held in count and set
 * through setCount.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BadgeCountBinding2 extends ViewDataBinding {

    public Integer count;

    public BadgeCountBinding2(Object component, View root) {
        super(component, root, 0);
    }

    public abstract void setCount(Integer count);

}
