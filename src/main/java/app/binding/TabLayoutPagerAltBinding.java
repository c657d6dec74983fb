/*
 * Binding for a tab layout and pager that binds no variables. It maps the root and both views
 * once, passes the tabs and pager to TabPagerFragmentBinding, and attaches itself to the root. Its
 * rebind only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.uployal.pro.R;

public final class TabLayoutPagerAltBinding extends TabPagerFragmentBinding {

    /**
     * The tab and pager ids take slots 1 and 2; slot 0 is the root LinearLayoutCompat.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public long dirtyFlags = -1;

    public TabLayoutPagerAltBinding(View root, DataBindingComponent bindingComponent) {
        // Mapping happens before delegation because the super call must come first, and the super
        // constructor needs the mapped views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, TabLayoutPagerAltBinding.sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private TabLayoutPagerAltBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The casts assume a TabLayout and a ViewPager2 at those ids; any other view type throws
        // ClassCastException.
        super(bindingComponent, root, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The dirty flags hold -1 until this sets them to 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value and keeps none of them.
        return true;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is bound, so the pass only ends the pending state.
            this.dirtyFlags = 0;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
