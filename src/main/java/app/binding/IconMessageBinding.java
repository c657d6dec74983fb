/*
 * Shows or hides the root layout of an icon-and-message row according to an Integer that is used
 * directly as a visibility code. setBadgeCount stores the value, sets bit 1, notifies property 19
 * and requests a rebind. executeBindings reads the value and applies it to the root. The icon and
 * message views are located during construction but not kept in fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.pro.R;

public final class IconMessageBinding extends IntegerValueBinding {

    /**
     * The icon and message ids fill slots 1 and 2, and the root takes slot 0.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.icon_image_view, 1);
        viewIdMap.put(R.id.message_text_view, 2);
    }

    /**
     * Kept as a field because executeBindings changes its visibility.
     */
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public IconMessageBinding(View root, DataBindingComponent data) {
        this(root, data, ViewDataBinding.mapBindings(data, root, 3, null, viewIdMap));
    }

    private IconMessageBinding(View root, DataBindingComponent data, Object[] bindings) {
        super(data, root);
        AppCompatImageView iconImageView
                = (AppCompatImageView) bindings[1];
        MaterialTextView messageTextView
                = (MaterialTextView) bindings[2];
        // Slot 0 is the root ConstraintLayout whose visibility is bound.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setBadgeCount(Integer name) {
        this.badgeCount = name;
        synchronized (this) {
            // Bit 1 marks a changed count and is later tested together with the full-rebind bit 2.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localizedFieldObject, int index) {
        switch (fieldId) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 19 is the same id that setBadgeCount notifies. Any other id returns false, and a
        // non-Integer value throws at the cast.
        if (19 == variableId) {
            setBadgeCount((Integer) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer localizedFieldObject = this.badgeCount;
        int BoundedElements_Field1 = 0;
        if ((dirtyFlags & 0x3) != 0) {
            // safeUnbox turns null into 0, so a missing count leaves the row visible.
            BoundedElements_Field1 = ViewDataBinding.safeUnbox(localizedFieldObject);
        }
        if ((dirtyFlags & 0x3) != 0) {
            // The count is passed unchanged as the visibility code: 0 (View.VISIBLE) shows the row
            // and 8 (View.GONE) removes it. For example, after setBadgeCount(8) the flags are 1, 1
            // & 3 is non-zero, and the row is hidden.
            this.rootLayout.setVisibility(BoundedElements_Field1);
        }
    }
}
