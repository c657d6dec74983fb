package ua.com.wl.presentation.screens.offers.rubrics

import androidx.compose.animation.b_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData

import com.google.android.play.core.assetpacks.c1_2

import paging.ArticleAction
import paging.PagingState

import flow.PagingUiStates

import app.shop.model.Shop
import app.shop.model.ShopDetails

import kotlinx.coroutines.flow.FlowCollector

import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.LiveDataExtKt
import ua.com.wl.dlp.domain.Result
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.FlowUtils
import ua.com.wl.utils.NetworkStatusTracker

import util.CursorUtil
import util.CoroutineUtils
import j8.ToastUtils
import nf.OfferShopItem
import api.response.PagedResult

class RubricsFragmentVM protected constructor() : StatelessFragmentViewModel(null) {

    /**
     * Shop updates are observed before business info is loaded, both started when the owner
     * triggers this callback.
     */
    override fun d(owner: LifecycleOwner) {
        b_2.f(owner)
        observeShopUpdates()
        loadBusinessInfo()
    }

    private suspend fun fetchShop(): ShopDetails? {
        throw NullPointerException()
    }

    private suspend fun signOut(): Result<Boolean> =
        c1_2.N1(CoroutineDefaults.defaultDispatcher) {
            throw NullPointerException()
        }

    private fun pagingUiState(networkStatusTracker: NetworkStatusTracker) = liveData<PagingState> {
        CoroutineUtils.collectLatest(null) { action: ArticleAction ->
            if (action == ArticleAction.Idle) return@collectLatest
            // collectLatest restarts on each status change, so work tied to an older status is
            // dropped when connectivity changes.
            CoroutineUtils.collectLatest(networkStatusTracker.networkStatus) { isConnected: Boolean ->
                if (isConnected) {
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * A shop without an id ends paging at once as an empty, finished result, with no loading state
     * and no request.
     */
    private suspend fun loadRubrics(liveDataScope: LiveDataScope<PagingState>, shop: Shop?) {
        val shopId: Int? = shop?.id
        if (shopId == null) {
            PagingUiStates.emitSuccess(liveDataScope, true, true)
            return
        }
        // Loading is emitted before the request so the list shows progress while the page is
        // fetched off the main thread.
        PagingUiStates.emitLoading(liveDataScope)
        val result: Result<PagedResult<OfferShopItem>> = c1_2.N1(CoroutineDefaults.defaultDispatcher) {
            ToastUtils.check()
            throw NullPointerException()
        }
        result
            .onSuccess { page: PagedResult<OfferShopItem>? ->
                val items = page?.items
                LiveDataExtKt.post(null, items)
                // The empty flag comes from the page's items, so a null page or an empty list both
                // report an empty result.
                PagingUiStates.emitSuccess(liveDataScope, items.isNullOrEmpty(), true)
            }
            .onFailure { e: Throwable ->
                PagingUiStates.emitError(liveDataScope, e)
            }
            .onComplete { _: Boolean ->
                PagingUiStates.finishLoading(null)
            }
    }

    // Falls back to the default flow when there is no shop
    private suspend fun emitRubrics(collector: FlowCollector<Any?>, shop: Shop?) {
        if (shop != null) {
            throw NullPointerException()
        }
        CoroutineUtils.emitAll(FlowUtils.defaultFlow(), collector)
    }

    private fun observeShopUpdates() {
        c1_2.F0(CursorUtil.scopeOf(this), CoroutineDefaults.defaultDispatcher) {
            throw NullPointerException()
        }
    }

    private fun loadBusinessInfo() {
        c1_2.F0(CursorUtil.scopeOf(this)) {
            c1_2.N1(CoroutineDefaults.defaultDispatcher) {
                throw NullPointerException()
            }
        }
    }
}
