package ua.com.wl.presentation.screens.pre_order

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.withContext
import paging.ArticleAction
import paging.PagingResult
import model.PreOrder2
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.setValueOnMain
import ua.com.wl.dlp.domain.Result
import ua.com.wl.utils.CoroutineDefaults.defaultDispatcher
import flow.emitBoolean
import flow.emitEmpty
import flow.emitError
import flow.emitLastValue
import flow.emitLoading
import flow.setIdle
import util.CoroutineUtils

class PreOrderFragmentVM protected constructor() : StatelessFragmentViewModel(null) {

    private suspend fun loadPreOrder(
        forced: Boolean,
        liveDataScope: LiveDataScope<PagingResult<Unit>>
    ) {
        // The forced flag is emitted before any loading or result state, so observers see it ahead
        // of the outcome of this load.
        liveDataScope.emitBoolean(forced)
        // The pre-order source is absent, so this always throws a NullPointerException
        val data: Result<PreOrder2> = withContext(defaultDispatcher) {
            null!!
        }

        // The chain order matters: loading is emitted first, then either the empty or the error
        // state, and the last handler runs after those.
        data.onResult {
            liveDataScope.emitLoading()
        }.onSuccess {
            // No target live data is passed here
            setValueOnMain(null, it)
            liveDataScope.emitEmpty()
        }.onFailure {
            liveDataScope.emitError(it)
        }.onResult {
            // Idle is reset and the last value is re-emitted after success or failure handling, so
            // the final emission follows the outcome.
            setIdle(null)
            liveDataScope.emitLastValue()
        }
    }

    private suspend fun LiveDataScope<PagingResult<Unit>>.bindUiState() {
        // The action source is null here
        CoroutineUtils.collect(null) {
            when (it) {
                is ArticleAction.BookingStateDefaults -> {
                    // Booking-state defaults load without forcing, while Other forces a reload.
                    // Every other action is ignored.
                    loadPreOrder(forced = false, liveDataScope = this@bindUiState)
                }
                is ArticleAction.Other -> {
                    loadPreOrder(forced = true, liveDataScope = this@bindUiState)
                }
                else -> Unit
            }
        }
    }
}
