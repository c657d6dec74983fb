/*
 * Abstract data-binding base for a constraint-layout root bound to a paging status and three
 * Boolean states: selected, visible and enabled. Each has a public field and an abstract setter
 * for a subclass to implement; the constructor sets none of them, so all four start null.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import paging.PagingState;

public abstract class ToggleBinding extends ViewDataBinding {

    public PagingState mStatus;

    public Boolean mSelectedState;

    public Boolean mVisibleState;

    public Boolean mEnabledState;
    public ToggleBinding(final Object _bindingComponent, final View _root
        , final ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }

    public abstract void setStatus(PagingState Status);

    public abstract void setSelectedState(Boolean SelectedState);

    public abstract void setVisibleState(Boolean VisibleState);

    public abstract void setEnabledState(Boolean EnabledState);

    public final ConstraintLayout rootLayout;
}
