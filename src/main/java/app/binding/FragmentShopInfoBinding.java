/*
 * Binds the shop-info layout from the view model's shop LiveData. The shop fills three lists
 * through ShopBindings, and its permissions decide which of three cards show. Bit 0x1 is a new
 * shop value, 0x2 a new view model and 0x4 a full rebind. Any of them rebinds every list and card
 * together.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.shop.model.Shop;
import app.shop2.ShopPermissions;
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragmentVM;
import ua.com.wl.presentation.views.binding.ShopBindings;

/**
 * The binding the mappers build for fragment_shop_info (no file held it; written from its base and ShopInfoFragment):
 * the shop's delivery prices, work schedule and services lists, and the three cards that open the receipt rewards,
 * the regular rewards and the happy hours sheets, each shown when the shop's permissions offer it.
 */
public final class FragmentShopInfoBinding extends ShopInfoFragmentBinding {

    public long dirtyFlags;

    public FragmentShopInfoBinding(View root, DataBindingComponent bindingComponent) {
        // Seven slots: the root, then the delivery prices list, the happy hours, regular and receipt reward cards,
        // the work schedule list and the services list (binding_1 .. binding_6).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private FragmentShopInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6 go to the base constructor in mapBindings order: the three lists at 1, 5
        // and 6, and the cards at 2, 3 and 4.
        super(bindingComponent, root, (RecyclerView) bindings[1], (MaterialCardView) bindings[2],
                (MaterialCardView) bindings[3], (MaterialCardView) bindings[4], (RecyclerView) bindings[5],
                (RecyclerView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        firstList.setTag(null);
        infoCard.setTag(null);
        hoursCard.setTag(null);
        contactsCard.setTag(null);
        photosList.setTag(null);
        reviewsList.setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding(root) returns it.
        root.setTag(io.uployal.pro.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 18 is the view model variable.
        if (variableId != 18) {
            return false;
        }
        this.viewModel = (ShopInfoFragmentVM) variable;
        synchronized (this) {
            // On the next pass, a new view model rereads getShop() and moves the slot-0
            // registration to that view model's LiveData.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model's shop.
        if (localFieldId != 0) {
            // Every change on slot 0 counts, whatever its fieldId.
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Flags are taken and cleared under the lock, so later changes wait for the next pass.
            dirtyFlags = 0L;
        }
        ShopInfoFragmentVM vm = viewModel;
        if ((flags & 0x7L) == 0 || vm == null) {
            // With no view model, the flags are already cleared and nothing is bound or
            // registered, so the views keep what they showed.
            return;
        }
        LiveData<Shop> shopData = vm.getShop();
        // Registering slot 0 makes later shop updates reach onFieldChange as field 0.
        updateLiveDataRegistration(0, shopData);
        Shop shop = shopData != null ? shopData.getValue() : null;
        // Before the shop arrives, both values are null: the lists get null and all three cards
        // are hidden.
        ShopPermissions permissions = shop != null ? shop.getPermissions() : null;

        ShopBindings.setRouteAdapter(firstList, shop);
        ShopBindings.setConfiguratorAdapter(photosList,
                permissions != null ? permissions.getPreOrderAvailableWorkSchedule() : null, vm.getConfigurator());
        ShopBindings.setShopAdapter(reviewsList, shop != null ? shop.getAvailableServices() : null);
        infoCard.setVisibility(shown(permissions != null ? permissions.getHappyHours() : null));
        hoursCard.setVisibility(shown(permissions != null ? permissions.getRewardRegular() : null));
        contactsCard.setVisibility(shown(permissions != null ? permissions.getRewardReceipt() : null));
    }

    private static int shown(Boolean offered) {
        // Only an explicit TRUE shows a card; false or null gives GONE. For example, a null
        // happy-hours value hides infoCard.
        return Boolean.TRUE.equals(offered) ? View.VISIBLE : View.GONE;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the full-rebind bit, which passes the 0x7 test.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
