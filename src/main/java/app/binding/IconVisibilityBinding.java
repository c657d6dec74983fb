/*
 * Abstract base whose only state is a nullable visibility value; subclasses such as
 * IconMessageBinding6 implement setVisibility to apply it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconVisibilityBinding extends ViewDataBinding {
    public Integer visibility;

    public IconVisibilityBinding(Object key, View root) {
        super(key, root, 0);
    }

    public abstract void setVisibility(Integer value);
}
