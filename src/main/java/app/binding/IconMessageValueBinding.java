/*
 * Drives the visibility of an icon-and-message layout's root ConstraintLayout from the Integer
 * kept in mValue by IntegerValueBinding3. Bit 0x1 means a new value and bit 0x2 means a full
 * invalidate. setValue and invalidateAll set these bits and request a rebind, and executeBindings
 * takes and clears them atomically and then calls setVisibility when either bit is set. The icon
 * and message views only occupy mapping slots.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.uployal.pro.R;

public final class IconMessageValueBinding extends IntegerValueBinding3 {

    /**
     * Slot 0 of the mapped array is the root, so the icon and message ids use slots 1 and 2 and
     * mapBindings is asked for 3.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image_view, 1);
        sViewsWithIds.put(R.id.message_text_view, 2);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then leaves only 0x2.
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout constraintLayout;

    public IconMessageValueBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, IconMessageValueBinding.sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        // Drops the mapping tag from the root after it has been resolved.
        this.constraintLayout.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 19 is the only one handled; other ids report false, and a value that is not an
        // Integer throws at the cast.
        if (19 == variableId) {
            setValue ((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot-and-clear under the lock so a value set while this runs is not lost: its bit
        // either lands in this copy or stays for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: invalidateAll with mValue null gives flags 0x2, which passes the 0x3 mask, and
        // safeUnbox turns null into 0 (View.VISIBLE).
        Integer value = this.mValue;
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public final void setValue(Integer VisibilityValue) {
        this.mValue = VisibilityValue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id 19 that setVariable accepts, so observers of that property learn of the
        // change before the rebind runs.
        notifyPropertyChanged(19);
        requestRebind();
    }
}
