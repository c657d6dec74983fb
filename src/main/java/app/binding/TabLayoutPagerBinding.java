/*
 * Tab layout and pager binding with no variables. The public constructor maps the root and both
 * views once and hands the tabs and pager to TabPagerBinding. invalidateAll marks the single dirty
 * bit and requests a rebind, and executeBindings only clears it.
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

public final class TabLayoutPagerBinding extends TabPagerBinding {

    /**
     * The root LinearLayoutCompat is slot 0, so the tab and pager ids map to slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public long dirtyFlags = -1;

    public TabLayoutPagerBinding(View root, DataBindingComponent bindingComponent) {
        // The super call must come first, so the views are mapped here and passed through a
        // private constructor.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, TabLayoutPagerBinding.sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private TabLayoutPagerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The casts expect a TabLayout and a ViewPager2; a different view at either id throws
        // ClassCastException.
        super(bindingComponent, root, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Records this binding on its root so it can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports success for every id but stores nothing.
        return true;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag; the tabs and pager are never touched here.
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
