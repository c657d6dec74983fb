/*
 * Holds one shop screen's state: the id and rubric name from the extras bundle, plus a live stream
 * of that shop from the API service.
 */
package ua.com.wl.presentation.screens.shop.shop_info

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.repository.ApiService
import ua.com.wl.archetype.mvvm.view.fragment.StatefulFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelMainContext
import ua.com.wl.data.properties.Configurator

class ShopInfoFragmentVM(
    extras: Bundle,
    stateHandle: SavedStateHandle,
    application: Application,
    val configurator: Configurator,
    shopsInteractor: ApiService
) : StatefulFragmentViewModel(application, stateHandle) {

    /**
     * Bundle.getInt yields 0 when the key is absent.
     */
    val shopId = extras.getInt("shop_id")
    val rubricName = extras.getString("rubric_name")

    /**
     * Converts the shop flow to LiveData, which collects it only while observed.
     */
    val shop = shopsInteractor.observeShop(shopId)
        .asLiveData(viewModelMainContext)
}
