package ua.com.wl.presentation.screens.cart

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.offer.Offer
import app.repository.ApiService
import app.shop.model.ShopChain as CurrentShop
import app.shop.model.Shop
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl
import ua.com.wl.presentation.errors.CurrentShopException
import ua.com.wl.presentation.screens.cart.ordering.total

class CartFragmentVM(
    application: Application,
    private val configurator: Configurator,
    private val shopsInteractor: ApiService,
    private val cartInteractor: CartInteractorImpl
) : StatelessFragmentViewModel(application) {

    /** The offers in the current shop's cart, each with its count (preOrderCounter); null without a current shop. */
    val cartOffers = MutableLiveData<List<Offer>?>()
    val uiState = MutableLiveData<CartDestination>()

    /** The current shop's name, for the header and the footer; null without a current shop. */
    val shopName: LiveData<String?> = liveData { emit(getShop()?.name) }

    /** The cart's total, for the footer. */
    val total: LiveData<Float> = cartOffers.map { it.orEmpty().total() }

    /** Whether the cart is empty: the empty stub shows in place of the list. */
    val isEmpty: LiveData<Boolean> = cartOffers.map { it.isNullOrEmpty() }

    private suspend fun currentShop(): Result<CurrentShop?> =
        shopsInteractor.fetchPermissions(configurator.isShopChainSupported(), configurator.isPendingShopAllowed())

    /**
     * Runs [action] with the id of the current shop, or yields a [CurrentShopException]
     * failure when no shop is selected.
     */
    private suspend fun <T> fetchCurrentShopId(action: suspend (Int) -> Result<T>) {
        val currentShop: Result<CurrentShop?> = currentShop()
        currentShop.flatMap { shop ->
            if (shop == null) {
                Result.Failure(CurrentShopException())
            } else {
                action(shop.shopId)
            }
        }
    }

    suspend fun getCartOffers(): List<Offer>? {
        val currentShop: Result<CurrentShop?> = currentShop()
        // Fetching happens only when the shop lookup succeeded and found a shop, so null here
        // covers both no selected shop and a failed lookup.
        if (currentShop.getOrNull() != null) {
            val cart: Result<List<Offer>> = cartInteractor.cart(currentShop.requireValue()!!.shopId)
            return cart.getOrNull()
        }
        return null
    }

    suspend fun getShop(): Shop? {
        val currentShop: Result<CurrentShop?> = currentShop()
        // As in fetchCart, a null return does not tell the caller whether no shop was selected or
        // a lookup failed.
        if (currentShop.getOrNull() != null) {
            val shop: Result<Shop> = shopsInteractor.fetchShopById(currentShop.requireValue()!!.shopId)
            return shop.getOrNull()
        }
        return null
    }

    fun clearCart() {
        // Runs in viewModelScope, so the caller returns at once and the work is cancelled when
        // this view model is cleared.
        viewModelScope.launch {
            fetchCurrentShopId<Unit> { cartInteractor.clearCart(it) }
            // The emptied cart is posted once; when the screen clears it again on that, it goes back to the offers.
            if (cartOffers.value?.isEmpty() == true) uiState.value = CartDestination.CartDefault.instance
            else cartOffers.value = getCartOffers()
        }
    }

    fun incOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
        viewModelScope.launch {
            fetchCurrentShopId<Unit> { cartInteractor.previewConversion(it, offerId, offerWeight) }
            cartOffers.value = getCartOffers()
        }
    }

    fun decOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
        viewModelScope.launch {
            fetchCurrentShopId<Unit> { cartInteractor.convertAmount(it, offerId, offerWeight) }
            cartOffers.value = getCartOffers()
        }
    }

    override fun onStart() {
        viewModelScope.launch { cartOffers.value = getCartOffers() }
    }
}
