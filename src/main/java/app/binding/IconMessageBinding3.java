/*
 * Binds one nullable Integer to the visibility of a container that holds an icon and a message
 * text. setVisibilityValue, also reached through setVariable with id 19, stores the value and
 * marks bit 1. invalidateAll marks bit 2, and executeBindings applies the value whenever either
 * bit is set. The icon and message views are looked up but nothing is bound to them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public final class IconMessageBinding3 extends EmptyPageStubBinding {
    public static final SparseIntArray viewIdIndexes;
    public long dirtyFlags = -1;

    static {
        // These views are found by id rather than by binding tag: the icon goes to slot 1 and the
        // message to slot 2. Slot 0 is the tagged root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexes = sparseIntArray;
        sparseIntArray.put(io.uployal.pro.R.id.icon_image_view, 1);
        viewIdIndexes.put(io.uployal.pro.R.id.message_text_view, 2);
    }

    public IconMessageBinding3(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, viewIdIndexes));
    }

    // The views are mapped once and then handed to the base constructor.
    private IconMessageBinding3(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (ConstraintLayout) bindings[0]);
        AppCompatImageView iconImage = (AppCompatImageView) bindings[1];
        MaterialTextView messageText = (MaterialTextView) bindings[2];
        // The container is slot 0, passed to the base. It is the only bound view, so only its tag
        // is reset.
        this.container.setTag((Object) null);
        view.setTag(io.uployal.pro.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int visibility = 0;
        Integer value = this.visibilityValue;
        if ((dirtyFlags & 3) != 0) {
            // safeUnbox turns a null value into 0, which is View.VISIBLE. So an unset value shows
            // the container rather than hiding it.
            visibility = ViewDataBinding.safeUnbox(value);
        }
        if ((dirtyFlags & 3) != 0) {
            this.container.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observer slot is registered in this class, so this returns false for every change.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and the value is not used.
        if (19 != variableId) {
            return false;
        }
        setVisibilityValue((Integer) variable);
        return true;
    }

    @Override
    public final void setVisibilityValue(Integer num) {
        this.visibilityValue = num;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }
}
