/*
 * Binding for a person-count sheet with a text, a number picker and a continue button. It binds no
 * expressions, so each pass only clears the pending flag. The constructor maps four views, passes
 * the continue button and the picker to the base and keeps the text as a local. It then calls
 * invalidateAll, which sets bit 1 and schedules a pass that hasPendingBindings reports until it
 * runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class TipPickerBinding extends PersonCountBottomSheetBinding {
    public static final SparseIntArray viewIdIndexes;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexes = sparseIntArray;
        // Id table for mapBindings: the text goes to slot 1, the picker to slot 2 and the button
        // to slot 3. The tagged root takes slot 0.
        sparseIntArray.put(io.uployal.pro.R.id.tip_number_of_persons, 1);
        viewIdIndexes.put(io.uployal.pro.R.id.picker_number_of_persons, 2);
        viewIdIndexes.put(io.uployal.pro.R.id.continue_button, 3);
    }

    public TipPickerBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, viewIdIndexes));
    }

    // The views are mapped once and then handed to the base constructor.
    private TipPickerBinding(View view, DataBindingComponent component, Object[] bindings) {
        // The button from slot 3 and the picker from slot 2 go to the base in that order.
        super(component, view, (MaterialButton) bindings[3], (NumberPicker) bindings[2]);
        MaterialTextView tipText = (MaterialTextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(io.uployal.pro.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and the value is dropped.
        return true;
    }
}
