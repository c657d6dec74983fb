/*
 * Concrete binding for a message row: a constraint-layout root with an icon and a message text.
 * The only variable, an Integer set through setValue and held in mValue, is used as the root's
 * View visibility constant. setValue sets dirty bit 0 and requests a rebind; executeBindings
 * snapshots and clears the flags under the lock and then applies the value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.pro.R;

public final class MessageBinding extends IntegerValueBinding4 {

    /**
     * Slots 1 and 2 come from this table; slot 0 is the root constraint layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image_view, 1);
        sViewsWithIds.put(R.id.message_text_view, 2);
    }

    public final ConstraintLayout rootLayout;

    // Bit 0: value changed, bit 1: full rebind.
    public long dirtyFlags = -1L;
    public MessageBinding(final View root, final androidx.databinding.DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 3,
                null, sViewsWithIds));
    }

    // The views are mapped before the superclass constructor runs.
    private MessageBinding(final View root, final androidx.databinding.DataBindingComponent component,
            final Object[] bindings) {
        super(component, root);
        AppCompatImageView iconImageView = (AppCompatImageView) bindings[1];
        MaterialTextView messageTextView = (MaterialTextView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the binding on the root lets it be looked up from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer value = mValue;
        int valueVisible = 0;

        // Either bit triggers the update. Example: setValue(4) applies View.INVISIBLE;
        // setValue(null) unboxes to 0 and shows the row.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 forces a full update even when the value has not changed.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int fieldId, final Object localFieldObject, final int state) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only id 19 is handled; returning false for other ids tells the caller this binding did
        // not take the variable.
        if (19 == variableId) {
            setValue((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setValue(Integer Value) {
        this.mValue = Value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of property 19 are notified before the rebind is scheduled.
        notifyPropertyChanged(19);
        requestRebind();
    }

}
