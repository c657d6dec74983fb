/*
 * Concrete binding for a row of five icons, from negative to positive, inside a linear layout. It
 * maps the icons by id, passes them to FiveIconsBinding and registers itself on the root; having
 * no variables, a rebind only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import io.uployal.pro.R;

public final class RatingBinding extends FiveIconsBinding {

    /**
     * Id-to-slot table for mapBindings; slot 0 is the root linear layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.negative_image_view, 1);
        sViewsWithIds.put(R.id.negative_light_image_view, 2);
        sViewsWithIds.put(R.id.neutral_image_view, 3);
        sViewsWithIds.put(R.id.positive_light_image_view, 4);
        sViewsWithIds.put(R.id.positive_image_view, 5);
    }

    /**
     * All bits are set until invalidateAll in the constructor sets it to 1; the first
     * executeBindings clears it.
     */
    public long dirtyFlags = -1L;
    public RatingBinding(final View root, final androidx.databinding.DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 6,
                null, sViewsWithIds));
    }

    // The views are mapped before the superclass constructor runs.
    private RatingBinding(final View root, final androidx.databinding.DataBindingComponent component,
            final Object[] bindings) {
        // Arguments follow slots 1, 2, 3, 5, 4: the positive icon (slot 5) is passed before the
        // light positive one (slot 4).
        super(component, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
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
        // Every id is reported as set, and nothing is stored.
        return true;
    }

}
