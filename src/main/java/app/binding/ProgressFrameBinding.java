/*
 * Binds a frame that contains a progress bar and has no bound expressions. The constructor finds
 * the bar by id in slot 1 and passes it to the base class, then clears the root frame's tag and
 * calls invalidateAll. executeBindings only clears the pending flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.uployal.pro.R;

public final class ProgressFrameBinding extends ProgressBarBaseBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Only the progress bar is mapped by id, and the root frame fills slot 0.
        viewIdMap.put(R.id.progress_bar, 1);
    }

    public long dirtyFlags = -1;

    public ProgressFrameBinding(View root, DataBindingComponent data) {
        // Two slots: the root and the progress bar.
        this(root, data, ViewDataBinding.mapBindings(data, root, 2, null, viewIdMap));
    }

    private ProgressFrameBinding(View root, DataBindingComponent data, Object[] bindings) {
        super(data, root, (ProgressBar) bindings[1]);
        FrameLayout rootLayout
                = (FrameLayout) bindings[0];
        // Removes the binding marker from the root frame after mapping.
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
            // A single bit is enough because nothing is bound from data.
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
        // Resets the flags so that hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
