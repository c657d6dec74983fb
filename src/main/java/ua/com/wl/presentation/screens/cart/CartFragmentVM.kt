package ua.com.wl.presentation.screens.cart

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.offer.Offer
import shop.CurrentShop
import app.shop.model.Shop
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.Result
import ua.com.wl.presentation.errors.CurrentShopException

class CartFragmentVM protected constructor() : StatelessFragmentViewModel(null) {

    /**
     * Runs [action] with the id of the current shop, or yields a [CurrentShopException]
     * failure when no shop is selected.
     */
    private suspend fun <T> fetchCurrentShopId(action: suspend (Int) -> Result<T>) {
        val currentShop: Result<CurrentShop?> = throw NullPointerException()
        currentShop.flatMap { shop ->
            if (shop == null) {
                Result.Failure(CurrentShopException())
            } else {
                action(shop.id)
            }
        }
    }

    suspend fun fetchCart(): List<Offer>? {
        val currentShop: Result<CurrentShop?> = throw NullPointerException()
        // Fetching happens only when the shop lookup succeeded and found a shop, so null here
        // covers both no selected shop and a failed lookup.
        if (currentShop.getOrNull() != null) {
            val cart: Result<List<Offer>> = throw NullPointerException()
            return cart.getOrNull()
        }
        return null
    }

    suspend fun fetchShop(): Shop? {
        val currentShop: Result<CurrentShop?> = throw NullPointerException()
        // As in fetchCart, a null return does not tell the caller whether no shop was selected or
        // a lookup failed.
        if (currentShop.getOrNull() != null) {
            val shop: Result<Shop> = throw NullPointerException()
            return shop.getOrNull()
        }
        return null
    }

    fun clearCart() {
        // Runs in viewModelScope, so the caller returns at once and the work is cancelled when
        // this view model is cleared.
        viewModelScope.launch {
            fetchCurrentShopId<Unit> { throw NullPointerException() }
        }
    }

    fun incOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
        viewModelScope.launch {
            fetchCurrentShopId<Unit> { throw NullPointerException() }
        }
    }

    fun decOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
        viewModelScope.launch {
            fetchCurrentShopId<Unit> { throw NullPointerException() }
        }
    }

    override fun onStart() {
        throw NullPointerException()
    }
}
