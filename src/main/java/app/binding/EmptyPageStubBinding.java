/*
 * Lets including layouts set the stub's visibility under any of three names, all sent to one
 * abstract setter.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the empty-page stub that list screens include: its container, shown or hidden by a
 * nullable Integer visibility. The including bindings set it under three names.
 */
public abstract class EmptyPageStubBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    /**
     * Nullable, so an including binding can pass null when it has no value yet.
     */
    public Integer visibilityValue;

    public EmptyPageStubBinding(final Object bindingComponent, final View root,
            final ConstraintLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }

    public abstract void setVisibilityValue(Integer value);

    /**
     * Each of these three setters forwards the value unchanged, so a subclass implements only
     * setVisibilityValue.
     */
    public void setVisibility(Integer value) {
        setVisibilityValue(value);
    }

    public void setEmptyVisibility(Integer value) {
        setVisibilityValue(value);
    }

    public void setStubVisibility(Integer value) {
        setVisibilityValue(value);
    }
}
