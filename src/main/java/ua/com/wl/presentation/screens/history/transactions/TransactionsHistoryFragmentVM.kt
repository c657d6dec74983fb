/*
 * Pages history for a fragment as rows interleaved with date headers, and exposes loading,
 * paging-state and profile observables. Each page from NotificationsRepository is wrapped as
 * ListItem rows. insertSeparators then adds a SeparatorItem above the first row and between rows
 * whose dates compare as after. The result is cached in a scope derived from this view model, so
 * collectors share one load.
 */
package ua.com.wl.presentation.screens.history.transactions

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import paging.PagingState
import app.profile.ProfileResponse
import app.repository.NotificationsRepository
import app.repository.ShopRepository
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelMainContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.Result
import ua.com.wl.presentation.screens.history.formatDate
import ua.com.wl.utils.DateComparator
import ua.com.wl.utils.DateFormatter
import util.CursorUtil

class TransactionsHistoryFragmentVM(
    application: Application,
    configurator: Configurator,
    historyInteractor: NotificationsRepository,
    private val consumerInteractor: ShopRepository
) : StatelessFragmentViewModel(application) {

    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Converts the repository's current-city flow into LiveData collected on the view model's main
     * context.
     */
    val profileLiveData = consumerInteractor.observeCurrentCity().asLiveData(context = viewModelMainContext)

    /**
     * Suspends for the repository's fetchSettings result and returns it unchanged; nothing here
     * stores it.
     */
    suspend fun loadProfile(): Result<ProfileResponse?> = consumerInteractor.fetchSettings()

    /**
     * Both this and isLoading start at idle values and are not changed in this class, so any
     * updates come from its callers.
     */
    val stateFlow = MutableStateFlow<PagingState>(PagingState.IdleState)

    val pagingDataFlow: Flow<PagingData<TransactionHistoryListItem>> =
        historyInteractor.pagedNotifications(1, CursorUtil.defaultPagingConfig()).map { pagingData ->
            pagingData.map {
                TransactionHistoryListItem.ListItem(it)
            }
        }.map { transformedData ->
            transformedData.insertSeparators<TransactionHistoryListItem.ListItem, TransactionHistoryListItem>(TerminalSeparatorType.FULLY_COMPLETE) { before: TransactionHistoryListItem.ListItem?, after: TransactionHistoryListItem.ListItem? ->
                when {
                    after == null -> {
                        // we're at the end of the list
                        null
                    }
                    // The first row always gets a header with its formatted date; a row with no
                    // date yields a separator holding null.
                    before == null -> {
                        // we're at the beginning of the list
                        TransactionHistoryListItem.SeparatorItem(after.item?.date?.let { formatDate(it, configurator.isUseRuLocale) })
                    }
                    else -> {
                        // check between 2 items
                        val beforeItem = DateFormatter.parse("yyyy-MM-dd", before.item?.date, false)
                        val afterItem = DateFormatter.parse("yyyy-MM-dd", after.item?.date, false)
                        val isAfter = DateComparator.compare("yyyy-MM-dd", beforeItem, afterItem).after()

                        when (isAfter) {
                            // The separator carries the later row's date, formatted with the
                            // locale flag, so it heads the group that follows it.
                            true -> TransactionHistoryListItem.SeparatorItem(after.item?.date?.let { formatDate(it, configurator.isUseRuLocale) })
                            false -> null
                        }
                    }
                }
            }
        }.cachedIn(CursorUtil.scopeOf(this))
}
