/*
 * Concrete binding for a frame layout holding an image view and a blur view. It maps the views by
 * id, hands the image view to ImageOnlyBinding and registers itself on the root view; with no
 * variables to apply, a rebind just clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import io.uployal.pro.R;

public final class ImageBlurBinding extends ImageOnlyBinding {

    /**
     * Maps each view id to its slot in the array returned by mapBindings; slot 0, the root frame,
     * is not listed.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.blur, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows it to 1; the first
     * executeBindings sets it to 0, after which hasPendingBindings returns false.
     */
    public long dirtyFlags = -1L;
    public ImageBlurBinding(final View root, final androidx.databinding.DataBindingComponent component) {
        // Three slots: the root plus the two mapped views.
        this(root, component, ViewDataBinding.mapBindings(component, root, 3,
                null, sViewsWithIds));
    }

    // The views are mapped before the superclass constructor runs.
    private ImageBlurBinding(final View root, final androidx.databinding.DataBindingComponent component,
            final Object[] bindings) {
        super(component, root, (AppCompatImageView) bindings[1]);
        View blurView = (View) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObject, int state) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Accepts any id and reports it as set without storing anything.
        return true;
    }

}
