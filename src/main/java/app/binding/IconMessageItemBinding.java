/*
 * Implements BadgeCountBinding for an icon-and-message item by letting the stored count decide the
 * root layout's visibility. setBadgeCount writes the inherited field, sets bit 1, notifies
 * property 19 and schedules a rebind. executeBindings takes the flags under the lock and applies
 * the unboxed count as the root's visibility. The icon and message views are looked up but left
 * unused.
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

public final class IconMessageItemBinding extends BadgeCountBinding {

    /**
     * Ids for the icon and message views go to slots 1 and 2, and slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.icon_image_view, 1);
        viewIdMap.put(R.id.message_text_view, 2);
    }

    /**
     * Stored so that each rebind can set its visibility.
     */
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public IconMessageItemBinding(View root, DataBindingComponent data) {
        this(root, data, ViewDataBinding.mapBindings(data, root, 3, null, viewIdMap));
    }

    private IconMessageItemBinding(View root, DataBindingComponent data, Object[] bindings) {
        super(data, root);
        AppCompatImageView iconImageView
                = (AppCompatImageView) bindings[1];
        MaterialTextView messageTextView
                = (MaterialTextView) bindings[2];
        // The root layout is the view whose visibility follows the count.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setBadgeCount(Integer name) {
        this.badgeCount = name;
        // The lock keeps the flag update atomic with respect to executeBindings, which reads and
        // clears the flags.
        synchronized (this) {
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
        // Only id 19 is routed to setBadgeCount; other ids return false.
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
            // A null count unboxes to 0, which is View.VISIBLE.
            BoundedElements_Field1 = ViewDataBinding.safeUnbox(localizedFieldObject);
        }
        if ((dirtyFlags & 0x3) != 0) {
            // For example, a count of 8 equals View.GONE and hides the item, while 0 shows it. The
            // number is not range-checked, so callers must pass a valid visibility code.
            this.rootLayout.setVisibility(BoundedElements_Field1);
        }
    }
}
