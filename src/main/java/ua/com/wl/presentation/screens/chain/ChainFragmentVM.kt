package ua.com.wl.presentation.screens.chain

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData

import app.repository.ApiService

import flow.emitBoolean
import flow.emitEmpty
import flow.emitError
import flow.emitLastValue
import flow.emitLoading
import flow.setIdle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

import paging.ArticleAction
import paging.PagingResult

import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.lifecycle.viewModelMainContext
import ua.com.wl.utils.CoroutineDefaults

class ChainFragmentVM(
    extras: Bundle,
    application: Application,
    private val shopsInteractor: ApiService
) : StatelessFragmentViewModel(application) {

    /**
     * getInt returns 0 when the key is absent.
     */
    private val chainId = extras.getInt("chain_id")

    /**
     * The chain is re-emitted only when the new value is not equal to the old one; two null
     * values count as equal.
     */
    val chain = shopsInteractor.observeChain(chainId).distinctUntilChanged().asLiveData(viewModelMainContext)

    /**
     * Starts as BookingStateDefaults, so the first uiState observer triggers a load with
     * loadIfCacheEmpty false.
     */
    private val state = MutableStateFlow<ArticleAction>(ArticleAction.BookingStateDefaults)

    /** The names the fragment and its binding use: the state, the chain, and a load (a refresh, or again from the cache). */
    val liveUiState get() = uiState
    val chainInfo get() = chain
    fun init(refresh: Boolean) {
        state.value = if (refresh) ArticleAction.Refresh else ArticleAction.BookingStateDefaults
    }

    val uiState = liveData(viewModelContext) {
        // collectLatest cancels a load still in progress when a new action arrives, so only the
        // newest request reports to uiState.
        state.collectLatest {
            when (it) {
                is ArticleAction.BookingStateDefaults -> loadChain(loadIfCacheEmpty = false, liveDataScope = this)
                is ArticleAction.Refresh -> loadChain(loadIfCacheEmpty = true, liveDataScope = this)
            }
        }
    }

    // Fetches the chain and reports each stage of the request to the given scope.
    private suspend fun loadChain(loadIfCacheEmpty: Boolean, liveDataScope: LiveDataScope<PagingResult<Unit>>) {
        liveDataScope.emitBoolean(loadIfCacheEmpty)

        // The fetch runs on the default dispatcher, off the view model's context.
        val result = withContext(CoroutineDefaults.defaultDispatcher) {
            shopsInteractor.fetchChain(chainId)
        }

        result.onComplete { liveDataScope.emitLoading() }
            .onSuccess { liveDataScope.emitEmpty() }
            .onFailure { error -> liveDataScope.emitError(error) }
            .onComplete {
                state.setIdle()
                liveDataScope.emitLastValue()
            }
    }
}
