/*
 * Binds one String to two text views. Setting variable 8 stores the string and marks it dirty, and
 * the next bind pass writes it to both views through TextBindingAdapter. Bit 1 marks a changed
 * string and bit 2 marks a full invalidation.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import widgets.TextBindingAdapter;

public final class TextValueBindingImpl extends DividerBinding {
    public long mDirtyFlags;

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public TextValueBindingImpl(View view, DataBindingComponent bindingComponent) {
        // No id table is passed, so the array is filled from the layout's binding tags: slot 0 is
        // the root frame, and slots 1 and 2 are the two text views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private TextValueBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (MaterialTextView) objArr[1], (MaterialTextView) objArr[2]);
        this.mDirtyFlags = -1L;
        ((MaterialTextView) this.leftDivider).setTag(null);
        ((MaterialTextView) this.rightDivider).setTag(null);
        ((FrameLayout) objArr[0]).setTag(null);
        view.setTag(io.uployal.pro.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
    public final boolean setVariable(int i, Object obj) {
        // Any id other than 8 is refused, and the string is left unchanged.
        if (8 != i) {
            return false;
        }
        this.viewModel = (String) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str = (String) this.viewModel;
        // Either bit triggers the write. After construction the flags are 2, and 2 & 3 is nonzero,
        // so both views get the current string. After setVariable only bit 1 is set, and 1 & 3 is
        // 1, so both views are rewritten.
        if ((j & 3) != 0) {
            TextBindingAdapter.setText((MaterialTextView) this.leftDivider, str);
            TextBindingAdapter.setText((MaterialTextView) this.rightDivider, str);
        }
    }
}
