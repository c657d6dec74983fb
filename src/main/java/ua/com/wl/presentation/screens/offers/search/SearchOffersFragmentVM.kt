package ua.com.wl.presentation.screens.offers.search

import android.app.Application
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

import params.OffersParams
import params.getOffers
import app.shop.model.Shop

import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import app.repository.ExchangeRepository
import app.repository.OffersRepository
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.ShopInteractor
import ua.com.wl.utils.emptyResultFlow

/**
 * Every injected interactor is a lateinit field, so reading one before injection throws
 * UninitializedPropertyAccessException.
 */
class SearchOffersFragmentVM(application: Application) : StatelessFragmentViewModel(application) {

    /** The list's load state as the screen reports it from its adapter (the layout's stubs follow it). */
    val state = MutableStateFlow<paging.PagingState>(paging.PagingState.IdleState)

    /** Whether the search has loaded no offers: its hint shows in place of the list. */
    val isEmpty: LiveData<Boolean> = state.asLiveData().map { it.isLoaded && it.isEmpty }

    @Inject
    lateinit var offersInteractor: OffersRepository

    @Inject
    lateinit var cartInteractor: ExchangeRepository

    @Inject
    lateinit var shopInteractor: ShopInteractor

    suspend fun fetchShop(): Shop? {
        return shopInteractor.getShop().getOrNull()
    }

    /**
     * Typed as read-only but holds a MutableStateFlow; it starts at null, which maps to the empty
     * result below.
     */
    val search = MutableStateFlow<String?>(null)

    // The shop's offers are only searched once the query has at least three characters
    val offers = search.flatMapLatest { query ->
        if ((query?.length ?: 0) >= 3) {
            // flatMapLatest drops the previous query's flow once the text changes, so results from
            // an older query are never emitted.
            offersInteractor.getOffers(
                OffersParams.create(fetchShop()?.id, OffersSource.SHOP, null, null, null, query, emptyList()),
            )
        } else {
            emptyResultFlow()
        }
    }

    fun incOfferPreOrderCounter(
        offerId: Int,
        offerWeight: Float? = null,
    ) {
        // Runs in viewModelScope, so the cart update is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            cartInteractor.previewConversion(fetchShop()?.id ?: return@launch, offerId, offerWeight)
        }
    }

    fun decOfferPreOrderCounter(
        offerId: Int,
        offerWeight: Float? = null,
    ) {
        viewModelScope.launch {
            cartInteractor.convertAmount(fetchShop()?.id ?: return@launch, offerId, offerWeight)
        }
    }
}
