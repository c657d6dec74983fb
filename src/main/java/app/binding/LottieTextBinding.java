/*
 * Binding for a layout with an animation view and a text view that binds no variables. It maps the
 * root and both views once, attaches itself to the root, and its rebind only resets the dirty
 * flag. No field keeps the mapped animation or text view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.uployal.pro.R;

public final class LottieTextBinding extends PlainLayoutBinding {

    /**
     * The animation and text ids map to slots 1 and 2 after the root in slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pushAnimationView, 1);
        sViewsWithIds.put(R.id.appCompatTextView, 2);
    }

    /**
     * Every bit is set until invalidateAll in the constructor leaves only 0x1.
     */
    public long dirtyFlags = -1;

    public LottieTextBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        // The count 3 sizes the array for the root plus the two ids in sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, LottieTextBinding.sViewsWithIds);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be retrieved later from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable as set without storing any of them.
        return true;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is updated; this only ends the pending state that invalidateAll started.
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
