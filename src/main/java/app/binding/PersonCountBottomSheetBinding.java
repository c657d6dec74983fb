/*
 * Binding base for the person-count sheet, holding the picker and the confirm button passed to its
 * constructor. inflate builds the concrete binding from the sheet's layout using the default
 * binding component. getNumberPicker returns the same picker object as the public field, so both
 * names reach one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.uployal.pro.R;

/**
 * Base of the ordering sheet that picks how many persons an order is for: the number picker and
 * its confirm button.
 */
public abstract class PersonCountBottomSheetBinding extends ViewDataBinding {

    public final MaterialButton confirmButton;

    public final NumberPicker pickerNumberOfPersons;

    public PersonCountBottomSheetBinding(final Object bindingComponent, final View root,
            final MaterialButton confirmButton, final NumberPicker pickerNumberOfPersons) {
        // No observed local fields are registered, because this layout has no variables to watch.
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.pickerNumberOfPersons = pickerNumberOfPersons;
    }

    /** The picker, under the name the sheet's confirm listener reads. */
    public NumberPicker getNumberPicker() {
        return pickerNumberOfPersons;
    }

    /**
     * The null parent and false for attach mean the returned root belongs to no container; the
     * caller must place it.
     */
    public static PersonCountBottomSheetBinding inflate(final LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ordering_person_count_bottom_sheet_dialog,
                null, false, DataBindingUtil.getDefaultComponent());
    }
}
