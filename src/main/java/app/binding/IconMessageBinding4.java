/*
 * Binds an Integer straight to the visibility of a whole row that holds an icon and a message.
 * setVariable with id 19 forwards to setValue, which stores the value, sets bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the lock,
 * then applies the unboxed value to rootLayout's visibility when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

public final class IconMessageBinding4 extends IconMessageBase {

    /**
     * Maps the icon and message view ids to slots 1 and 2 of the array from mapBindings; slot 0
     * holds the root, which makes three slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(io.uployal.pro.R.id.icon_image_view, 1);
        sViewsWithIds.put(io.uployal.pro.R.id.message_text_view, 2);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    public IconMessageBinding4(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(
                bindingComponent, // component
                root, // bindingsRoot
                3, // bindingsCount
                null,
                sViewsWithIds // view id cache
        ));
    }

    private IconMessageBinding4(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(
                bindingComponent,
                root
        );

        // Every bit starts pending until invalidateAll at the end of the constructor sets the mask
        // to 0x2.
        dirtyFlags = -1L;

        final ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        this.rootLayout = rootView;
        final AppCompatImageView iconImageView = (AppCompatImageView) bindings[1];
        final MaterialTextView messageTextView = (MaterialTextView) bindings[2];

        rootLayout.setTag(null);

        root.setTag(io.uployal.pro.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // Routing id 19 through setValue keeps one path for storing, flagging and notifying.
        if (19 == variableId) {
            setValue((Integer) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object variable, int index) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final Integer value = this.value;
        final int visibility;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into 0, which is View.VISIBLE, so an unset value shows the row;
            // a value of 8 (View.GONE) hides it.
            visibility = safeUnbox(value);
        } else {
            visibility = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setVisibility(visibility);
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
            // Assigned, not ORed; 0x2 alone triggers the visibility write.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setValue(final Integer value) {
        this.value = value;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }

        // Notifying id 19 lets observers of this binding see the change, and requestRebind
        // schedules the executeBindings pass that applies it.
        notifyPropertyChanged(19);
        requestRebind();
    }
}
