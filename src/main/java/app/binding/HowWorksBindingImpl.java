package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a layout whose views are looked up but never written.
 */
public final class HowWorksBindingImpl extends HowWorksBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(io.uployal.pro.R.id.title, 1);
        sViewsWithIds.put(io.uployal.pro.R.id.how_works_social_project_list, 2);
    }

    @Override
    public final boolean k(Object obj, int i, int i2) {
        return false;
    }

    @Override
    public final boolean q(int i, Object obj) {
        // Returns true for every variable id, so any set call is reported as handled and ignored.
        return true;
    }

    public HowWorksBindingImpl(View root, f_2 bindingComponent) {
        // Three slots: the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HowWorksBindingImpl(f_2 bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1L;
        MaterialTextView projectListView = (MaterialTextView) objArr[2];
        MaterialTextView titleView = (MaterialTextView) objArr[1];
        ((ConstraintLayout) objArr[0]).setTag(null);
        root.setTag(io.uployal.pro.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Only one flag bit exists here, since no variables are bound.
            this.mDirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
