/*
 * Concrete binding for that static layout. It maps the title and list views by id, tags the root
 * so the binding can be found from the view, and runs a bind pass that has nothing to write. With
 * no variables, the dirty flags only move between one pending bit and zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

public final class HowWorksBindingImpl extends HowWorksBinding {
    /**
     * Maps view ids to slots in the array that mapBindings returns; slot 0 is the root, so the two
     * ids take slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(io.uployal.pro.R.id.title, 1);
        sViewsWithIds.put(io.uployal.pro.R.id.how_works_social_project_list, 2);
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    public HowWorksBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The 3 sizes the view array: the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HowWorksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1L;
        MaterialTextView projectListView = (MaterialTextView) objArr[2];
        MaterialTextView titleView = (MaterialTextView) objArr[1];
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the view
        // later.
        root.setTag(io.uployal.pro.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
