/*
 * Declares the dialog binding's view and variable and inflates the dialog layout; a subclass
 * supplies setVm.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.com.wl.presentation.screens.card.CardFragmentVM;

/**
 * The card's code shown large in a dialog (dialog_barcode): the code picture and the view model
 * whose consumer holds the code; BarcodeCardBinding is its implementation.
 */
public abstract class BarcodeCardBindingBase extends ViewDataBinding {
    public final AppCompatImageView barcodeImage;
    public CardFragmentVM vm;

    protected BarcodeCardBindingBase(Object bindingComponent, View root, AppCompatImageView barcodeImage) {
        // Two observed fields: the consumer's live data and the view model.
        super(bindingComponent, root, 2);
        this.barcodeImage = barcodeImage;
    }

    public abstract void setVm(CardFragmentVM vm);

    /**
     * Inflates with no parent and without attaching, so the caller adds the root to its dialog;
     * DataBindingUtil picks the concrete binding class for this layout.
     */
    public static BarcodeCardBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, io.uployal.pro.R.layout.dialog_barcode, null, false);
    }
}
