/*
 * Forwarding names for the offer search screen: its view model, the shared cart flag, a binding
 * view, the adapter's click callbacks, offer fields, analytics, the schedule warning store and the
 * paging state. Only addPagingStateListener does work of its own: on each load state change it
 * merges the adapter's states into a PagingState and passes it to the listener, and
 * onPagingStateChanged stores such a state in the view model.
 */
package ua.com.wl.presentation.screens.offers.search

import analytics.AnalyticsTracker
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingDataAdapter
import app.binding.SearchOffersFragmentBinding
import app.menu.LiveDataOwner
import app.offer.Offer
import app.shop.model.Shop
import paging.PagingState
import ua.com.wl.core.extensions.paging.mergeLoadStatesWith
import ua.com.wl.dlp.data.db.entities.shop.extensions.WorkingHours
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore
import ua.com.wl.presentation.screens.offers.OffersAdapter

// The offer search's names for what the tree holds under others, as SearchOffersFragment calls them.

internal val SearchOffersFragment.vm: SearchOffersFragmentVM? get() = viewModel

/** The activity's shared flag: true while the cart is active. */
internal fun LiveDataOwner.activeState(): MutableLiveData<Boolean>? = findLiveData()

/** The space kept under the list for the cart bar (cart_space_view, the binding's emptyView). */
internal val SearchOffersFragmentBinding.activeIndicator: View get() = emptyView

/**
 * A read-write alias: setting it sets the adapter's onItemClick, and null clears it.
 */
internal var OffersAdapter.onOfferClick: ((Offer) -> Unit)?
    get() = onItemClick
    set(value) { onItemClick = value }

/**
 * Sets and reads onIncreaseClick directly.
 */
internal var OffersAdapter.onOfferIncrement: ((Offer) -> Unit)?
    get() = onIncreaseClick
    set(value) { onIncreaseClick = value }

/**
 * Sets and reads onDecreaseClick directly.
 */
internal var OffersAdapter.onOfferDecrement: ((Offer) -> Unit)?
    get() = onDecreaseClick
    set(value) { onDecreaseClick = value }

/**
 * Another name for id, the same one the home screen reads as offerId.
 */
internal val Offer.offerId: Int get() = id

/** The offer's count in the pre-order, its preOrderCounter (as the cart and the novelties read it). */
internal val Offer.preOrderCount: Int get() = preOrderCounter

/**
 * Calls the tracker's two-argument logAddToCart; this one-argument form does not call itself,
 * because the arguments differ.
 */
internal fun AnalyticsTracker.logAddToCart(offer: Offer) = logAddToCart(offer.id, offer.name)

/**
 * Works the same way as logAddToCart, but for removal.
 */
internal fun AnalyticsTracker.logRemoveFromCart(offer: Offer) = logRemoveFromCart(offer.id, offer.name)

/**
 * Passes only the shop's id to updateLastWarnTimestamp.
 */
internal suspend fun WarnScheduleDataStore.markWarned(shop: Shop) = updateLastWarnTimestamp(shop.id)

/**
 * formatDays does the formatting with the given context; this only renames it.
 */
internal fun WorkingHours.WorkingDays.formatSchedule(context: android.content.Context): String = formatDays(context)

/** Calls [listener] with the list's paging state on each change of the adapter's load states. */
internal fun PagingDataAdapter<*, *>.addPagingStateListener(listener: (PagingState) -> Unit) =
    addLoadStateListener { loadStates -> listener(mergeLoadStatesWith(null, this, loadStates)) }

/** The list's load state, which the layout's stubs follow. */
internal fun SearchOffersFragmentVM.onPagingStateChanged(pagingState: PagingState) { state.value = pagingState }

/** The typed query. */
internal val SearchOffersFragmentVM.searchQuery get() = search
