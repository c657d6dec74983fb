/*
 * Runs a search through the repository each time pagingState holds a non-Idle action, and
 * publishes the result's items to ranks and the loading status to pagingUiState. Each load emits
 * the active status first, then either a status or a failure, and finally puts pagingState back to
 * Idle. Because pagingUiState is a liveData builder, nothing loads while it has no active
 * observer.
 */
package ua.com.wl.presentation.screens.ranks

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import flow.emitActive
import flow.emitFailure
import flow.emitStatus
import flow.setIdle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import paging.ArticleAction as PagingAction
import paging.PagingState
import query.getSearchQuery
import app.repository.ShopRepository
import rank.RankResponse
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.setValueOnMain
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.utils.CoroutineDefaults

class RanksFragmentVM(
    application: Application,
    private val consumerInteractor: ShopRepository
) : StatelessFragmentViewModel(application) {

    val ranks: MutableLiveData<List<RankResponse>?> = MutableLiveData()
    /**
     * Starts at Initial, so the first observer triggers a load at once; StateFlow drops a value
     * equal to the current one, so resetting to Idle lets the same action start another load.
     */
    val pagingState = MutableStateFlow<PagingAction>(PagingAction.Initial)

    val pagingUiState: LiveData<PagingState> = liveData(viewModelContext) {
        val flow: Flow<PagingAction> = pagingState
        flow.collectLatest {
            // Nothing to load while the pager is idle
            if (it == PagingAction.Idle) return@collectLatest
            // collectLatest cancels a load that is still running when a new action arrives, so
            // only the newest request completes.
            loadRanks(this)
        }
    }

    private suspend fun loadRanks(liveDataScope: LiveDataScope<PagingState>) {
        liveDataScope.emitActive()
        // The search runs on the default dispatcher, off the collector's thread.
        val banners = withContext(CoroutineDefaults.defaultDispatcher) {
            consumerInteractor.searchShops(getSearchQuery())
        }
        banners.map { it?.items }
            .onSuccess { ranks ->
                this@RanksFragmentVM.ranks.setValueOnMain(ranks)
                // The first flag is true when the search returned null or no items.
                liveDataScope.emitStatus(ranks.isNullOrEmpty(), true)
            }.onFailure { error ->
                liveDataScope.emitFailure(error)
            }.onComplete {
                pagingState.setIdle()
            }
    }
}
