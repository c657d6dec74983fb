/*
 * Binds a layout with a day label and a time label and has no bound expressions. setVariable
 * accepts id 8 and casts the value to a schedule. executeBindings only clears the flags, so the
 * labels keep whatever text the layout or other code sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.pro.R;

import jallalia.JallaLiaSchedule;

public final class DayTimeBinding extends DayTimeBaseBinding {

    /**
     * The day and time labels go to slots 1 and 2, and slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.day, 1);
        viewIdMap.put(R.id.time, 2);
    }

    /**
     * Starts fully set so that a binding is pending before invalidateAll resets it.
     */
    public long dirtyFlags = -1;

    public DayTimeBinding(View root, DataBindingComponent data) {
        this(root, data, ViewDataBinding.mapBindings(data, root, 3, null, viewIdMap));
    }

    private DayTimeBinding(View root, DataBindingComponent data, Object[] bindings) {
        super(data, root, (MaterialTextView) bindings[1],
                (MaterialTextView) bindings[2]);
        ConstraintLayout rootLayout
                = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapBindings has used it.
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
            // Bit 2 marks a full rebind.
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
        // Only id 8 is accepted. A value of another non-null type throws ClassCastException at the
        // cast, and any other id returns false.
        if (8 == variableId) {
            JallaLiaSchedule schedule = (JallaLiaSchedule) value;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Nothing is applied to the views; only the pending state is reset.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
