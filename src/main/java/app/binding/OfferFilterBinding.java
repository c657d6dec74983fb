/*
 * Concrete binding for an offer filter panel with a tab layout, a RadioGroup of offer types with
 * its radio buttons, order controls and an apply button. The constructor lets mapBindings fill a
 * 16-slot array, with slot 0 the ConstraintLayout root and slots 1 to 15 taken from the id table.
 * It then hands ten of those views to the TabbedRadioBinding superclass in that class's parameter
 * order. There are no variables, so executeBindings only clears the dirty flags and setVariable
 * stores nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.tabs.TabLayout;

public final class OfferFilterBinding extends TabbedRadioBinding {

    public static final SparseIntArray viewIdToIndex;

    public long dirtyFlags;

    public OfferFilterBinding(final View view, final DataBindingComponent bindingComponent) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 16,
                        null, viewIdToIndex));
    }

    private OfferFilterBinding(DataBindingComponent bindingComponent, View view,
                              Object[] components) {
        // Each cast relies on the slot number in the static id table. For example, apply_button is
        // mapped to 15 and passed as the MaterialButton, and type_group at 6 is passed as the
        // RadioGroup. Changing a layout id or the table without updating this list breaks the
        // casts.
        super(bindingComponent, view,
                (MaterialRadioButton) components[8],
                (MaterialButton) components[15],
                (MaterialRadioButton) components[14],
                (MaterialRadioButton) components[13],
                (MaterialRadioButton) components[10],
                (MaterialRadioButton) components[9],
                (TabLayout) components[3],
                (MaterialRadioButton) components[12],
                (MaterialRadioButton) components[11],
                (RadioGroup) components[6]);
        // Every bit set here is immediately replaced by 0x1 in invalidateAll below, which also
        // requests the first rebind.
        this.dirtyFlags = 0xffffffffffffffffL;

        ((ConstraintLayout) components[0]).setTag(null);
        view.setTag(io.uployal.pro.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(io.uployal.pro.R.id.order_by_group, 1);
        viewIdToIndex.put(io.uployal.pro.R.id.order_by_text_view, 2);
        viewIdToIndex.put(io.uployal.pro.R.id.promotion_tab_layout, 3);
        viewIdToIndex.put(io.uployal.pro.R.id.percent_button, 4);
        viewIdToIndex.put(io.uployal.pro.R.id.active_date_button, 5);
        viewIdToIndex.put(io.uployal.pro.R.id.type_group, 6);
        viewIdToIndex.put(io.uployal.pro.R.id.type_text_view, 7);
        viewIdToIndex.put(io.uployal.pro.R.id.all_types_radio_button, 8);
        viewIdToIndex.put(io.uployal.pro.R.id.offer_discount_radio_button, 9);
        viewIdToIndex.put(io.uployal.pro.R.id.offer_cash_back_radio_button, 10);
        viewIdToIndex.put(io.uployal.pro.R.id.receipt_discount_radio_button, 11);
        viewIdToIndex.put(io.uployal.pro.R.id.receipt_cash_back_radio_button, 12);
        viewIdToIndex.put(io.uployal.pro.R.id.category_discount_radio_button, 13);
        viewIdToIndex.put(io.uployal.pro.R.id.category_cashback_radio_button, 14);
        viewIdToIndex.put(io.uployal.pro.R.id.apply_button, 15);
    }
}
