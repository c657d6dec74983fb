/*
 * Binds the main screen layout to MainActivityVM and keeps one rendered value current: the
 * card-type button's icon, chosen from the configurator's barcode format. A bit mask of dirty
 * flags records pending work. setVariable, view model change callbacks and invalidateAll set bits
 * and request a rebind. executeBindings reads and clears the mask under the object lock, then
 * redraws. The view model is registered as observed field 0, so its change notices come back
 * through onFieldChange.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import resources.DrawableResources;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.presentation.screens.main.MainActivityVM;
import ua.com.wl.presentation.views.custom.CurvedBottomNavigationView;

public final class MainActivityBindingImpl extends MainActivityBinding {
    /**
     * Bit 1 marks a changed view model and bit 2 a full invalidation; executeBindings acts when
     * either is set, since both fall inside the mask 3.
     */
    public long mDirtyFlags;
    /**
     * Maps layout view ids to slots in the bindings array; slots 0 and 1, the root layout and the
     * card-type button, are not listed here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(io.uployal.pro.R.id.app_bar, 2);
        viewIdMap.put(io.uployal.pro.R.id.toolbar, 3);
        viewIdMap.put(io.uployal.pro.R.id.chain_layout, 4);
        viewIdMap.put(io.uployal.pro.R.id.chain_image_layout, 5);
        viewIdMap.put(io.uployal.pro.R.id.chain_image_view, 6);
        viewIdMap.put(io.uployal.pro.R.id.chain_name_text_view, 7);
        viewIdMap.put(io.uployal.pro.R.id.chain_dropdown_image_view, 8);
        viewIdMap.put(io.uployal.pro.R.id.frameLayout3, 9);
        viewIdMap.put(io.uployal.pro.R.id.main_host_fragment, 10);
        viewIdMap.put(io.uployal.pro.R.id.update_app_button, 11);
        viewIdMap.put(io.uployal.pro.R.id.navigation_coordinator, 12);
        viewIdMap.put(io.uployal.pro.R.id.navigation_view, 13);
    }

    public MainActivityBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Fourteen slots cover indices 0 through 13, matching the highest mapped index, 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }

    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FloatingActionButton) bindings[1], (AppCompatImageView) bindings[6], (ConstraintLayout) bindings[4], (MaterialTextView) bindings[7], (CoordinatorLayout) bindings[12], (CurvedBottomNavigationView) bindings[13], (Toolbar) bindings[3]);
        // All bits set marks everything dirty until invalidateAll below narrows the mask to 2.
        this.mDirtyFlags = -1L;
        this.cardTypeButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag("main_activity_root_view");
        // Stores this binding on the root view under the data binding tag id, so it can be looked
        // up from that view.
        root.setTag(io.uployal.pro.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        Drawable viewModelOffersCardTypeIcDropdown;
        Drawable viewModelOffersCardTypeIcDropdown2;
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a change flagged during the
        // rebind sets fresh bits and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MainActivityVM vm = this.viewModel;
        if ((dirtyFlags & 3) != 0) {
            String qrName = Configurator.BarcodeFormat.QR.name();
            // Re-registers the current view model as observed field 0 on each rebind; a view model
            // that is not Observable registers null.
            updateRegistration(0, ((Object) vm) instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) (Object) vm : null);
            Configurator configurator = vm != null ? vm.getConfigurator() : null;
            Configurator.BarcodeFormat barcodeFormat = configurator != null ? configurator.getBarcodeFormat() : null;
            // Comes out false when the view model, configurator or format is null, so the barcode
            // icon is used in those cases.
            boolean viewModelOffersCardTypeName = (barcodeFormat != null ? barcodeFormat.name() : null) == qrName;
            if ((dirtyFlags & 3) != 0) {
                if (viewModelOffersCardTypeName) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Example: after invalidateAll the mask is 2, and 2 & 3 is nonzero, so a QR format
            // loads ic_nav_card_qr and any other result loads ic_nav_card_barcode.
            Context cardTypeButtonContext = this.cardTypeButton.getContext();
            if (viewModelOffersCardTypeName) {
                viewModelOffersCardTypeIcDropdown2 = DrawableResources.getDrawable(cardTypeButtonContext, io.uployal.pro.R.drawable.ic_nav_card_qr);
                viewModelOffersCardTypeIcDropdown = viewModelOffersCardTypeIcDropdown2;
            } else {
                viewModelOffersCardTypeIcDropdown2 = DrawableResources.getDrawable(cardTypeButtonContext, io.uployal.pro.R.drawable.ic_nav_card_barcode);
                viewModelOffersCardTypeIcDropdown = viewModelOffersCardTypeIcDropdown2;
            }
        } else {
            viewModelOffersCardTypeIcDropdown = null;
        }
        if ((dirtyFlags & 3) != 0) {
            this.cardTypeButton.setImageDrawable(viewModelOffersCardTypeIcDropdown);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the all-ones value set in the constructor, counts as
            // pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MainActivityVM) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(MainActivityVM viewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; other ids return false, so the change is not
        // treated as handled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        boolean variableProcessed = true;
        // Only variable id 18 is taken as the view model; any other id returns false and leaves
        // the state untouched.
        if (18 != variableId) {
            variableProcessed = false;
        } else {
            MainActivityVM vm = (MainActivityVM) viewModel;
            // Registration happens before the field is assigned and replaces any earlier view
            // model's listener in slot 0.
            updateRegistration(0, ((Object) vm) instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) (Object) vm : null);
            this.viewModel = vm;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(18);
            requestRebind();
        }
        return variableProcessed;
    }
}
