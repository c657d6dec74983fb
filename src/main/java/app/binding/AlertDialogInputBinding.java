/*
 * Binds an input dialog layout so that one string appears in the error label, which is visible
 * only while that string is non-null. setInputText stores the value, sets bit 1 of dirtyFlags and
 * asks for a rebind. invalidateAll sets bit 2 instead. executeBindings then copies and clears the
 * flags under the object's lock and applies the text and visibility. The constructor ends with
 * invalidateAll so that the first pass binds every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import io.uployal.pro.R;

public final class AlertDialogInputBinding extends InputFieldBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, and slot 1
     * (the error label) is found by its binding tag, not by an id here.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.alertDialogInputLayout, 2);
        viewIdMap.put(R.id.alertDialogInputMessage, 3);
    }

    /**
     * Every bit starts set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 2.
     */
    public long dirtyFlags = -1;

    public AlertDialogInputBinding(View root, DataBindingComponent data) {
        this(root, data, ViewDataBinding.mapBindings(data, root, 4, null, viewIdMap));
    }

    private AlertDialogInputBinding(View root, DataBindingComponent data, Object[] bindings) {
        super(data, root, (TextInputLayout) bindings[2],
                (TextInputEditText) bindings[3],
                (MaterialTextView) bindings[1]);
        LinearLayoutCompat rootLayout
                = (LinearLayoutCompat) bindings[0];
        // Clearing these tags removes the binding markers that mapBindings used to find the views.
        rootLayout.setTag(null);
        this.errorText.setTag(null);
        // Registers this instance on the root view so that later lookups of the root return this
        // binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setInputText(String name) {
        this.inputText = name;
        // The lock stops a bit set here from being lost while executeBindings copies and zeroes
        // the flags on another thread.
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        requestRebind();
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
            // This assigns rather than ORs, which is enough because executeBindings treats bit 1
            // and bit 2 the same way.
            dirtyFlags = 2;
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
        boolean variableSet = true;
        // Only id 15 is accepted; any other id leaves the binding unchanged and returns false.
        if (15 == variableId) {
            setInputText((String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String localizedFieldObject = this.inputText;
        // The mask 0x3 covers both the value-changed bit and the full-rebind bit.
        boolean includeIfValue = (dirtyFlags & 0x3L) != 0L && (localizedFieldObject != null);
        int BoundedElements_Field1 = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= includeIfValue ? 0x8L : 0x4L;
            // 0 and 8 are View.VISIBLE and View.GONE. After invalidateAll with inputText "x", the
            // flags are 2, and 2 & 3 is non-zero, so the label shows "x"; with a null inputText
            // the label is hidden.
            BoundedElements_Field1 = includeIfValue ? 0 : 8;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            widgets.TextBindingAdapter.setText(this.errorText, localizedFieldObject);
            this.errorText.setVisibility(BoundedElements_Field1);
        }
    }
}
