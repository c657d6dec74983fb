/*
 * Binding for a layout whose only collected view is the root. It accepts a Fragment and a second
 * object as variables and stores them in the parent class's mFirst and mSecond. Nothing is written
 * to views here, so executeBindings only clears the dirty bits.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public final class FragmentHostBinding extends PairViewBinding {

    public long pendingFlags;

    public FragmentHostBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // One binding slot and no id map, so only the root view is collected.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private FragmentHostBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, bindingComponent);
        this.pendingFlags = -1L;

        View containerView = (View) bindings[0];
        containerView.setTag(null);

        view.setTag(

                io.uployal.pro.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean flag = true;

        // Stores the value but sets no dirty bit and requests no rebind. Id 3 must carry a
        // Fragment or null, or the cast throws ClassCastException, while id 1 accepts any object.
        if (3 == variableId) {
            this.mFirst = (Fragment) value;
        } else if (1 == variableId) {
            this.mSecond = value;
        } else {
            flag = false;
        }

        return flag;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int state) {
        return false;
    }
}
