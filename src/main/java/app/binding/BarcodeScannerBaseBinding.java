/*
 * Abstract binding that exposes a barcode scanner view, close and flash buttons, and their
 * containing frame to the code that inflates the layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class BarcodeScannerBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final DecoratedBarcodeView scannerView;
    public final AppCompatImageButton closeButton;
    public final AppCompatImageButton flashButton;
    public final FrameLayout scannerContainer;

    public BarcodeScannerBaseBinding(Object data, View root, DecoratedBarcodeView qrCodeReader, AppCompatImageButton crossButton,
      AppCompatImageButton flashImageView, FrameLayout frameLayout) {
        // The third argument is the number of observable local fields, and none are tracked here.
        super(data, root, DEFAULT_VALUE);
        this.scannerView = qrCodeReader;
        this.closeButton = crossButton;
        this.flashButton = flashImageView;
        // In the shown subclass this container is the layout root itself.
        this.scannerContainer = frameLayout;
    }

}
