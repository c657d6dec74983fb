/*
 * Builds the notification history list: each repository notification is wrapped in a ListItem,
 * separatorBetween inserts date headings, and cachedIn keeps loaded pages in viewModelScope so
 * later collectors share them. Pages hold 60 items with a 30-item prefetch distance. With
 * FULLY_COMPLETE, the heading at each end appears only once that end is fully loaded. fetchShop
 * resolves the current shop in two calls, and the init block mirrors network availability into
 * networkOnline.
 */
package ua.com.wl.presentation.screens.history.notifications

import android.app.Application
import androidx.lifecycle.MutableLiveData as a0_2
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.PagingConfig as l0_2
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import paging.PagingResult
import paging.PagingState
import app.repository.ApiService
import app.repository.NotificationsRepository
import app.shop.model.Shop
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.presentation.screens.history.formatDate
import ua.com.wl.presentation.screens.history.notifications.NotificationItem.ListItem
import ua.com.wl.presentation.screens.history.notifications.NotificationItem.SeparatorItem
import ua.com.wl.utils.diffDays
import ua.com.wl.utils.formatDate
import ua.com.wl.utils.NetworkStatusTracker

/**
 * Configurator flags set both the heading date locale and the permission request in fetchShop.
 */
class NotificationsHistoryFragmentVM(
        application: Application,
        historyInteractor: NotificationsRepository,
        val configurator: Configurator,
        val shopsInteractor: ApiService,
        networkStatusTracker: NetworkStatusTracker
) : StatelessFragmentViewModel(application) {
    private val initializeFlow = MutableStateFlow<PagingResult<NotificationItem.ListItem>>(PagingResult.ResetResult)
    val shopState: MutableStateFlow<PagingState> = MutableStateFlow(PagingState.IdleState)

    /**
     * Date separator before the first notification and between a notification and the previous one
     * when their creation dates compare as after.
     */
    private fun separatorBetween(before: ListItem?, after: ListItem?): NotificationItem? {
        // No heading follows the last item, because after is null only past the end of the list.
        if (after == null) return null
        val afterNotification = after.item
        // A null before means this item starts the list, so it always gets a heading.
        if (before == null) {
            return SeparatorItem(afterNotification?.createdAt?.let { formatDate(it, configurator.isUseRuLocale) })
        } else {
            val beforeNotification = before.item
            // Both timestamps are reformatted with the same yyyy-MM-dd pattern, with the locale
            // flag false, before diffDays compares them.
            if (diffDays("yyyy-MM-dd", formatDate("yyyy-MM-dd", beforeNotification?.createdAt, false), formatDate("yyyy-MM-dd", afterNotification?.createdAt, false)).after()) {
                return SeparatorItem(afterNotification?.createdAt?.let { formatDate(it, configurator.isUseRuLocale) })
            }
        }
        return null
    }

    /**
     * Returns null if either the permissions call or the shop lookup fails, because each result is
     * unwrapped with getOrNull. The shop id comes from the permissions result.
     */
    suspend fun fetchShop(): Shop? {
        val shop = shopsInteractor.fetchPermissions(configurator.isShopChainSupported, configurator.isPendingShopAllowed).getOrNull() ?: return null
        return shopsInteractor.fetchShopById(shop.shopId).getOrNull()
    }

    /**
     * Notification history pages with date separators inserted between the items.
     */
    val pagingData: Flow<PagingData<NotificationItem>> = historyInteractor
            .pagedNotificationSummaries(1, l0_2(pageSize = 60, prefetchDistance = 30, initialLoadSize = 60))
            .map { pagingData -> pagingData.map { ListItem(it) } }
            .map { pagingData -> pagingData.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE, ::separatorBetween) }
            .cachedIn(viewModelScope)

    val networkOnline = a0_2<Boolean>()

    init {
        // viewModelScope runs on the main dispatcher, so setValue is called on the main thread as
        // LiveData requires. Collection stops when the ViewModel is cleared.
        viewModelScope.launch {
            networkStatusTracker.availability.collect {
                networkOnline.setValue(it)
            }
        }
    }
}
