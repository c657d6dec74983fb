/*
 * Drives the empty news feed stub's visibility from one Integer. setCount stores the value, raises
 * bit 0, notifies property 19 and requests a rebind, and invalidateAll raises bit 1.
 * executeBindings takes and clears the bits and, when either is set, unboxes the value and passes
 * it straight to setVisibility, so callers must send a View visibility constant.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.pro.R;

/**
 * The news feed's empty stub (layout_stub_empty_news_feed), included by the news feed and social
 * projects lists: its count is the stub's visibility, as the including bindings set it.
 */
public final class LayoutStubEmptyNewsFeedBinding extends BadgeCountBinding2 {

    /**
     * Ids of the icon and message views, which are found by id rather than by tag, mapped to slots
     * 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image_view, 1);
        sViewsWithIds.put(R.id.message_text_view, 2);
    }

    /**
     * The stub's root; its visibility is the only thing this binding writes.
     */
    public final ConstraintLayout rootLayout;

    // Bit 0: value changed, bit 1: full rebind.
    public long dirtyFlags = -1L;
    public LayoutStubEmptyNewsFeedBinding(final View root, final androidx.databinding.DataBindingComponent component) {
        // 3 slots: root at 0, icon at 1, message text at 2.
        this(root, component, ViewDataBinding.mapBindings(component, root, 3,
                null, sViewsWithIds));
    }

    // The views are mapped before the superclass constructor runs.
    private LayoutStubEmptyNewsFeedBinding(final View root, final androidx.databinding.DataBindingComponent component,
            final Object[] bindings) {
        super(component, root);
        // The icon and message views are cast but kept only as locals.
        AppCompatImageView iconImageView = (AppCompatImageView) bindings[1];
        MaterialTextView messageTextView = (MaterialTextView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding returns it.
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with bit 1 alone and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock so a change arriving during binding sets
        // them again and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer value = count;
        // Defaults to 0. A null count unboxes through safeUnbox to 0, which is View.VISIBLE, so
        // the stub shows until a value arrives; View.GONE hides it.
        int valueVisible = 0;

        // Bit 0 (value set) or bit 1 (full rebind) both refresh the visibility.
        if ((dirtyFlags & 0x3L) != 0) {
                // the value is used as the visibility
                valueVisible = ViewDataBinding.safeUnbox(value);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setVisibility(valueVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including one raised while a pass runs, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int fieldId, final Object localFieldObject, final int state) {
        // No observable field is registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Variable 19 is the count; any other id is rejected with false.
        if (19 == variableId) {
            // A value that is not an Integer fails this cast with ClassCastException.
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCount(Integer Value) {
        // Stored before the bit is raised, so any pass that sees bit 0 reads the new count.
        this.count = Value;
        synchronized(this) {
            // Setting the value marks bit 0 before the rebind is requested, so b() sees the
            // change.
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's property 19; the view itself changes only on the
        // rebind that follows.
        notifyPropertyChanged(19);
        requestRebind();
    }

}
