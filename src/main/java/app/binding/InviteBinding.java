/*
 * Renders a Profile's referral code as a QR image and applies a card background to the root
 * layout. The view model's consumer LiveData is registered as observable field 0 and the view
 * model itself as field 1. onFieldChange maps their callbacks to dirty bits 0x1 and 0x2,
 * setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings copies and clears the flags
 * under the lock. On any of the three bits it re-registers the current LiveData, reads the code
 * and redraws the QR image; the background is applied only on a full invalidation.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.data.profile.Profile;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.presentation.screens.referral.invite.InviteFragmentVM;
import ua.com.wl.presentation.views.binding.BarcodeBindingKt;
import ua.com.wl.presentation.views.binding.CardBindingsKt;

public final class InviteBinding extends InviteBindingBase {

    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    public InviteBinding(View root, DataBindingComponent bindingComponent) {
        // Two slots: 0 is the ConstraintLayout root and 1 the QR image view.
        this(root, bindingComponent, ViewDataBinding.mapBindings(
                bindingComponent, // component
                root, // bindingsRoot
                2, // bindingsCount
                null,
                null // view id cache
        ));
    }

    private InviteBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (AppCompatImageView) bindings[1]
        );

        // Every bit starts pending until invalidateAll at the end of the constructor sets the mask
        // to 0x4.
        dirtyFlags = -1L;

        final ConstraintLayout rootView = (ConstraintLayout) bindings[0];

        this.qrImageView.setTag(null);
        this.rootLayout = rootView;
        this.rootLayout.setTag(null);

        root.setTag(io.uployal.pro.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;

        // Id 18 goes through setViewModel, so registration, flags and notification stay in one
        // place; any other id returns false.
        if (18 == variableId) {
            setViewModel((InviteFragmentVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object variable, int index) {
        boolean programmaticallyInvalidated = false;

        // Field 1 is the view model registered in setViewModel, and field 0 is the consumer
        // LiveData registered in executeBindings; any other field id returns false and marks
        // nothing dirty.
        switch (fieldId) {
            case 1:
                programmaticallyInvalidated = onViewModelChanged(index);
                break;
            case 0:
                programmaticallyInvalidated = onConsumerChanged((LiveData) variable, index);
                break;
        }

        return programmaticallyInvalidated;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String code = null;

        final InviteFragmentVM viewModel = this.viewModel;
        final LiveData consumer;

        // Mask 0x7 covers a consumer change, a view model change and a full invalidation, so each
        // of them re-reads the code.
        if ((dirtyFlags & 0x7L) != 0) {
            consumer = viewModel != null ? viewModel.getConsumer() : null;

            // The registration is repeated on every pass so that the observer follows whichever
            // LiveData the current view model exposes; a null consumer removes the old
            // registration.
            updateLiveDataRegistration(NO_VALUE, consumer);

            // A null view model, a null LiveData value or a profile without a code all leave code
            // null, and the barcode loader is still called with it.
            final Profile consumerValue = consumer != null ? (Profile) consumer.getValue() : null;

            if (consumerValue != null) {
                code = consumerValue.getReferralCode();
            }
        } else {
            consumer = null;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Both colours are resolved from resources on each pass, and the format is fixed to
            // QR.
            BarcodeBindingKt.loadBarcodeOnLayout(
                    this.qrImageView, // root
                    getColorFromResource(qrImageView, io.uployal.pro.R.color.color_barcode_bit), // barcodeBitColor
                    getColorFromResource(qrImageView, io.uployal.pro.R.color.color_barcode_empty_bit), // barcodeEmptyBitColor
                    Configurator.BarcodeFormat.QR, // barcodeFormat
                    code // code
            );
        }

        // The background depends on no variable, so it is applied only when everything is
        // invalidated (0x4), not on each data change.
        if ((dirtyFlags & 0x4L) != 0) {
            CardBindingsKt.setCardBackground(this.rootLayout);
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
            // Assigned, not ORed; 0x4 alone makes executeBindings redo both the QR image and the
            // background.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(InviteFragmentVM viewModel) {
        // The view model is registered as field 1 only if it implements
        // androidx.databinding.Observable; otherwise null clears any earlier registration, and its
        // changes arrive only through setViewModel or the LiveData.
        updateRegistration(1, ((Object) viewModel) instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) (Object) viewModel : null);

        this.viewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(18);
        requestRebind();
    }

    private boolean onConsumerChanged(LiveData consumer, int index) {
        // Only a callback whose index is 0 (NO_VALUE) marks the consumer dirty and returns true;
        // any other index returns false and leaves the flags alone.
        if (index == NO_VALUE) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    public final boolean onViewModelChanged(int index) {
        // Same rule as for the consumer: index 0 sets bit 0x2 and returns true, and other indexes
        // are ignored.
        if (index == NO_VALUE) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }
}
