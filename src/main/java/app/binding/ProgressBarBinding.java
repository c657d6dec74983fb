/*
 * Binds a layout whose root is a lone progress bar with no bound expressions. The constructor
 * captures the root, clears its tag, registers the binding and calls invalidateAll.
 * executeBindings only resets the flags.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.uployal.pro.R;

public final class ProgressBarBinding extends ScreenBinding {

    public long dirtyFlags = -1;

    public ProgressBarBinding(View root, DataBindingComponent data) {
        // A count of 1 with no id map means only the root is collected, in slot 0.
        this(root, data, ViewDataBinding.mapBindings(data, root, 1, null, null));
    }

    private ProgressBarBinding(View root, DataBindingComponent data, Object[] bindings) {
        super(root, data);
        ProgressBar progressBar
                = (ProgressBar) bindings[0];
        progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole rebind because there is no data to track separately.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localizedFieldObject, int index) {
        switch (fieldId) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // No variables exist, and true is returned without reading the id or value.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the entire binding pass here.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
