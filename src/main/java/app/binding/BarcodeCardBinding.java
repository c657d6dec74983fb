/*
 * Shows a consumer's code as a barcode image on a card and paints the card background, redrawing
 * when the view model or its consumer LiveData changes. setVm registers the view model in observer
 * slot 1 and marks bit 2. executeBindings reads the configurator's barcode format and the
 * profile's QR code, and registers the consumer LiveData in slot 0, so later emissions come back
 * through onFieldChange as bit 1. Bit 4 comes only from invalidateAll and is the sole trigger for
 * the background. Every read and write of the flags is guarded by the binding's own monitor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.data.profile.Profile;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.presentation.screens.card.CardFragmentVM;
import ua.com.wl.presentation.views.binding.BarcodeBindingKt;
import ua.com.wl.presentation.views.binding.CardBindingsKt;

public final class BarcodeCardBinding extends BarcodeCardBindingBase {
    /**
     * Pending-work bits: 1 is the consumer LiveData, 2 the view model, 4 a full rebind. The field
     * starts as all ones, but the constructor's invalidateAll replaces that with 4.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public BarcodeCardBinding(View view, DataBindingComponent component) {
        // Two slots: index 0 is the root layout and index 1 the barcode image. No include layouts
        // or id-only views are mapped.
        this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    // The views are mapped once and then handed to the base constructor.
    private BarcodeCardBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (AppCompatImageView) bindings[1]);
        this.barcodeImage.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        // Stores this binding on the root view so it can later be looked up from that view.
        view.setTag(io.uployal.pro.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change that lands during this
            // pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardFragmentVM cardFragmentVM = this.vm;
        String qrCode = null;
        Configurator.BarcodeFormat barcodeFormat = null;
        if ((dirtyFlags & 7) != 0) {
            Configurator configurator = null;
            LiveData liveData = null;
            if (cardFragmentVM != null) {
                configurator = cardFragmentVM.getConfigurator();
                liveData = cardFragmentVM.getConsumerLiveData();
            }
            // This is called even with a null LiveData, so the observer left in slot 0 is dropped
            // when the view model goes away.
            updateLiveDataRegistration(0, liveData);
            if (configurator != null) {
                barcodeFormat = configurator.getBarcodeFormat();
            }
            // A missing view model, LiveData or value leaves qrCode null. It is still handed to
            // the loader as null whenever a format exists.
            Profile profile = liveData != null ? (Profile) liveData.getValue() : null;
            if (profile != null) {
                qrCode = profile.getQrCode();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // Without a format the call is skipped and the image keeps its earlier content.
            // Example: setVm(vm) leaves the flags at 2; 2 & 7 is nonzero, so the barcode reloads,
            // while the background (bit 4) is left alone.
            if (barcodeFormat != null) BarcodeBindingKt.loadBarcodeOnLayout(this.barcodeImage, ViewDataBinding.getColorFromResource(this.barcodeImage, io.uployal.pro.R.color.color_barcode_bit), ViewDataBinding.getColorFromResource(this.barcodeImage, io.uployal.pro.R.color.color_barcode_empty_bit), barcodeFormat, qrCode);
        }
        if ((dirtyFlags & 4) != 0) {
            CardBindingsKt.setCardBackground(this.rootLayout);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            LiveData liveData = (LiveData) object;
            // Only a whole-value change (field id 0) of the LiveData marks bit 1; any other field
            // id is ignored.
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (localFieldId != 1) {
            return false;
        }
        CardFragmentVM cardFragmentVM = (CardFragmentVM) object;
        // Slot 1 holds the view model, which setVm registers only when it implements Observable.
        return onChangeVm(fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (18 != variableId) {
            return false;
        }
        setVm((CardFragmentVM) variable);
        return true;
    }

    @Override
    public final void setVm(CardFragmentVM cardFragmentVM) {
        // A view model that is not Observable registers null here, which clears any earlier
        // listener in slot 1.
        updateRegistration(1, ((Object) cardFragmentVM) instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) (Object) cardFragmentVM : null);
        this.vm = cardFragmentVM;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Variable id 18 is the one that setVariable routes to this method.
        notifyPropertyChanged(18);
        requestRebind();
    }

    public final boolean onChangeVm(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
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
            // This sets only bit 4, but executeBindings tests the mask 7 for the barcode, so a
            // full rebind redraws both the barcode and the background.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
