/*
 * Binds a layout made of a single ConstraintLayout root with no bound expressions. The constructor
 * captures the root, clears its tag, registers the binding and calls invalidateAll.
 * executeBindings only clears the flags.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.uployal.pro.R;

public final class RootConstraintBinding extends ScreenBinding {

    public long dirtyFlags = -1;

    public RootConstraintBinding(View root, DataBindingComponent data) {
        // One slot and no id map: only the root is collected.
        this(root, data, ViewDataBinding.mapBindings(data, root, 1, null, null));
    }

    private RootConstraintBinding(View root, DataBindingComponent data, Object[] bindings) {
        super(root, data);
        ConstraintLayout rootLayout
                = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used.
        rootLayout.setTag(null);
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
            // One bit signals a pending pass.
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
        return true;
    }

    @Override
    public final void executeBindings() {
        // No view changes; only the pending state is cleared.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
