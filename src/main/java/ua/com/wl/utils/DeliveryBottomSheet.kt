package ua.com.wl.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.shop.model.Shop
import ua.com.wl.data.properties.Configurator

/**
 * The shop's delivery (or takeaway) sheet over this activity ([ShellProfileFactory.showDeliveryBottomSheet]);
 * [dismissed] turns true when it closes.
 */
fun FragmentActivity.showDeliveryBottomSheet(
    configurator: Configurator,
    shop: Shop,
    isDelivery: Boolean,
    dismissed: MutableLiveData<Boolean>?
) = ShellProfileFactory.showDeliveryBottomSheet(this, configurator, shop, isDelivery, dismissed ?: MutableLiveData())
