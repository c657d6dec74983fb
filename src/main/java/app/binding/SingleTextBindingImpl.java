/*
 * Binds one String, mText, to the single text view that is the layout's root, writing it through
 * TextBindingAdapter.setText. setVariable with id 8 stores the text, raises dirty bit 0 and
 * requests a rebind, and invalidateAll raises bit 1. executeBindings clears the flags under the
 * lock and writes the text when either bit is set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public final class SingleTextBindingImpl extends TextBinding {

    public long dirtyFlags;

    public SingleTextBindingImpl(View root, androidx.databinding.DataBindingComponent component) {
        super(
                component,
                root,
                (MaterialTextView) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]
        );
        // invalidateAll below replaces this with bit 1 alone.
        this.dirtyFlags = -1L;

        this.labelTextView.setTag(null);
        root.setTag(io.uployal.pro.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyVal;
        synchronized (this) {
            dirtyVal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String textVal = this.mText;

        // The 0x3 mask covers both bits, so a full rebind writes the text even if it was never
        // set, passing null.
        if ((dirtyVal & 0x3L) != 0) {
            widgets.TextBindingAdapter.setText(this.labelTextView, textVal);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0)
                return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object vm) {
        // Any other id returns false and leaves mText as it was.
        if (8 != variableId)
            return false;

        this.mText = (String) vm;
        synchronized (this) {
            this.dirtyFlags = dirtyFlags | 0x1L;
        }

        notifyPropertyChanged(8);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object actionItem, int fieldValue) {
        return false;
    }

}
