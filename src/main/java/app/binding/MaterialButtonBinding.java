/*
 * Binds one string to the text of a MaterialButton that is itself the layout root. setVariable
 * with id 8 stores the text, sets bit 0x1, notifies listeners and schedules a rebind.
 * invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the lock and
 * passes the text to TextBindingAdapter.setText when either bit was set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import widgets.TextBindingAdapter;
import io.uployal.pro.R;

public final class MaterialButtonBinding extends ActionButtonBinding {

    public long dirtyFlags = -1;

    public MaterialButtonBinding(View root, DataBindingComponent bindingComponent) {
        // With one slot and no id table, mapBindings returns just the root, which is cast to the
        // button the super constructor stores.
        super(bindingComponent, root, (MaterialButton) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.actionButton.setTag(null);
        // Records this binding on the root view for later lookup.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 8 is handled; other ids return false, and a non-String value throws at the cast.
        if (8 == variableId) {
            this.actionText = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared together under the lock so a concurrent setVariable is not
            // dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: setVariable(8, "Pay") leaves flags 0x1, and 0x1 & 0x3 is non-zero, so setText
        // receives "Pay". After invalidateAll the flags are 0x2 and the stored text, even null, is
        // passed on again.
        String text = this.actionText;
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.actionButton, text);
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
            // 0x2 alone passes the 0x3 mask, so the current text is applied again on the next
            // pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
