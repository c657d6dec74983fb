/*
 * Thin extension aliases that let the home screen's code reach members of its fragment, view
 * model, navigation directions, analytics tracker and dialog helper under the names it calls. Each
 * forwards to one existing member and keeps no state. The only logic of its own is
 * buildReservationTimes, which lists half-hour slots from the device clock.
 */
package ua.com.wl.presentation.screens.home

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.asFlow
import paging.PagingState
import paging.PagingState.Companion.emptyFlag
import ua.com.wl.core.extensions.widgets.clicks

/** The names the home screen's files call, joined to the members that do the work. */
internal inline fun View.clicks(lifecycleScope: LifecycleCoroutineScope, crossinline action: () -> Unit) =
    clicks(scope = lifecycleScope) { action() }

/**
 * getNoveltiesAdapter and offersAdapter return the same noveltiesAdapter instance.
 */
internal fun HomeFragment.getNoveltiesAdapter() = noveltiesAdapter

internal val HomeFragment.offersAdapter get() = noveltiesAdapter

/**
 * Each read builds a new flow over shopChainsLiveData.
 */
internal val HomeFragmentVM.offersFlow get() = shopChainsLiveData.asFlow()

/**
 * Returns the view model's cashBackPromosPagingData itself; no new flow is built.
 */
internal val HomeFragmentVM.cashBackPromosFlow get() = cashBackPromosPagingData

/** A section's visibility from its list's state: gone once loaded empty. */
internal fun PagingState.Companion.emptyFlag(state: PagingState) = state.emptyFlag

/**
 * Each direction wraps its id or source in the matching HomeFragmentDirections destination; the
 * Actions receiver is never read.
 */
internal fun HomeFragmentDirections.Actions.articleDirection(newsItemId: Int) = HomeFragmentDirections.Article(newsItemId)

internal fun HomeFragmentDirections.Actions.couponDirection(couponId: Int) = HomeFragmentDirections.Coupon(couponId)

internal fun HomeFragmentDirections.Actions.NewsFeedDirection(source: String) = HomeFragmentDirections.NewsFeed(source)

internal fun HomeFragmentDirections.Actions.overallPromotionsDirection(promoOverallType: String) =
    HomeFragmentDirections.OverallPromotions(promoOverallType)

/** An offer's id under the name the novelty listeners read. */
internal val app.offer.Offer.offerId get() = id

/** The cart's analytics events under the home listeners' names. */
internal fun analytics.AnalyticsTracker.trackPreOrderAdded(offerId: Int, name: String?) = trackIncrease(offerId, name)

/**
 * Removal maps to trackDecrease, just as adding maps to trackIncrease.
 */
internal fun analytics.AnalyticsTracker.trackPreOrderRemoved(offerId: Int, name: String?) = trackDecrease(offerId, name)

/** The work-schedule warning's message dialog, with its one button's click given the dialog. */
internal fun android.content.Context.showMessageDialog(
    title: String?,
    message: String?,
    positiveButton: String?,
    onPositiveClick: (androidx.appcompat.app.AlertDialog) -> Unit,
) = ua.com.wl.utils.showMessageDialog(this, message = message, title = title, positiveText = positiveButton, onPositiveButtonClick = onPositiveClick)

/**
 * The reservation times offered on the home screen: every half hour of the day, from the next half
 * hour when fromNow, written in the 12- or 24-hour form.
 */
internal fun utils.ToastUtils.buildReservationTimes(shop: Any?, isTwelveHourFormat: Boolean, fromNow: Boolean): List<String> {
    // The calendar starts at the current device time and is reused to format every slot, so each
    // slot keeps today's date.
    val calendar = java.util.Calendar.getInstance()
    // Slot index is minutes since midnight divided by 30, plus one to skip the slot in progress;
    // for example, 14:40 gives (840 + 40) / 30 + 1 = 29 + 1 = 30, which is the 15:00 slot.
    val start = if (fromNow) (calendar.get(java.util.Calendar.HOUR_OF_DAY) * 60 + calendar.get(java.util.Calendar.MINUTE)) / 30 + 1 else 0
    // The pattern follows isTwelveHourFormat, and the text uses the default locale, so the AM/PM
    // marker is localized.
    val format = java.text.SimpleDateFormat(if (isTwelveHourFormat) "h:mm a" else "HH:mm", java.util.Locale.getDefault())
    // A day has 48 slots; from 23:30 on, start reaches 48 and the list comes back empty.
    return (start until 48).map { slot ->
        calendar.set(java.util.Calendar.HOUR_OF_DAY, slot / 2)
        // Odd slots are the half hours; for example, slot 29 sets 14 hours and 30 minutes.
        calendar.set(java.util.Calendar.MINUTE, slot % 2 * 30)
        format.format(calendar.time)
    }
}
