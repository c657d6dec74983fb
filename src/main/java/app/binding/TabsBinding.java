/*
 * Concrete binding for a linear layout holding a tab layout and a ViewPager2. It maps both by id,
 * hands them to TabsPagerBinding and registers itself on the root. It has no variables, so a
 * rebind only clears the dirty flag and hasPendingBindings turns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.uployal.pro.R;

public final class TabsBinding extends TabsPagerBinding {

    /**
     * Slots 1 and 2 come from this table; slot 0 is the root linear layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;
    public TabsBinding(final View root, final androidx.databinding.DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 3,
                null, sViewsWithIds));
    }

    // The views are mapped before the superclass constructor runs.
    private TabsBinding(final View root, final androidx.databinding.DataBindingComponent component,
            final Object[] bindings) {
        super(component, root, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Registering on the root under R.id.dataBinding lets the binding be found from that view.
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
        // Reports any id as set without storing it.
        return true;
    }

}
