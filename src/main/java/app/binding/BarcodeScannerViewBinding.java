/*
 * Binds a scanner layout that has no bound expressions. The constructor collects the scanner view
 * and both buttons by id and the root frame from slot 0, passes them to the base class, and then
 * calls invalidateAll. executeBindings only clears the flags, because no view depends on data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import io.uployal.pro.R;

public final class BarcodeScannerViewBinding extends BarcodeScannerBaseBinding {

    /**
     * The ids fill slots 1 to 3, and mapBindings puts the root in slot 0.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.barcode_scanner, 1);
        viewIdMap.put(R.id.close_scanner_button, 2);
        viewIdMap.put(R.id.flash_button, 3);
    }

    /**
     * Starts with all bits set so that a binding is pending before the constructor runs
     * invalidateAll.
     */
    public long dirtyFlags = -1;

    public BarcodeScannerViewBinding(View root, DataBindingComponent data) {
        this(root, data, ViewDataBinding.mapBindings(data, root, 4, null, BarcodeScannerViewBinding.viewIdMap));
    }

    private BarcodeScannerViewBinding(View root, DataBindingComponent data, Object[] bindings) {
        // Slot 0, the root frame, is passed both as the container and, below, as the view whose
        // tag is cleared.
        super(data, root, (DecoratedBarcodeView) bindings[1],
                (AppCompatImageButton) bindings[2],
                (AppCompatImageButton) bindings[3],
                (FrameLayout) bindings[0]);
        FrameLayout frameLayout
                = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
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
            // A single bit is enough because the only work is clearing the flags.
            dirtyFlags = 1;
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
        return true;
    }

    @Override
    public final void executeBindings() {
        // Zeroing under the lock makes hasPendingBindings return false after this pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
