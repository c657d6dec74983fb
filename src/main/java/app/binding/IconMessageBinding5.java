/*
 * Binds one nullable integer to the visibility of the root ConstraintLayout of an icon-and-message
 * layout. setValue stores the value, sets dirty bit 0x1, notifies listeners and schedules a
 * rebind. invalidateAll sets bit 0x2 instead. executeBindings copies and clears the flags under
 * the lock and, if either bit was set, applies the value with setVisibility. The icon and message
 * views are mapped into slots, but no field keeps them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.uployal.pro.R;

public final class IconMessageBinding5 extends BadgeBinding {

    /**
     * Maps view ids to slots in the array that mapBindings returns. Slot 0 is the root, so the two
     * ids take slots 1 and 2 and the array needs length 3.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image_view, 1);
        sViewsWithIds.put(R.id.message_text_view, 2);
    }

    // views
    public final ConstraintLayout constraintLayout;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1;

    public IconMessageBinding5(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapping, once it has been resolved.
        this.constraintLayout.setTag(null);
        // Registers this binding on its root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 19 is accepted. Any other id returns false so the caller knows it was
        // not set, and a non-Integer value fails at the cast.
        if (19 == variableId) {
            setValue((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setValue(Integer VisibilityValue) {
        this.value = VisibilityValue;
        synchronized (this) {
            // Bit 0x1 records a new value, kept apart from the full-invalidate bit 0x2.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under one lock means a concurrent setValue is either seen in this
        // pass or leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after setValue(8) the flags are 0x1, and 0x1 & 0x3 is non-zero, so safeUnbox
        // yields 8 and the layout receives setVisibility(8). A null value unboxes to 0, which is
        // View.VISIBLE.
        Integer value = this.value;
        int valueConstraintLayout = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            valueConstraintLayout = ViewDataBinding.safeUnbox(value);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.constraintLayout.setVisibility(valueConstraintLayout);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x2 alone already makes executeBindings apply the
            // current value.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No observable fields are watched, so no field change marks this binding dirty.
            default: return false;
        }
    }
}
