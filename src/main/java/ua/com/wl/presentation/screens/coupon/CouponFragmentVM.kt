/*
 * Drives a coupon detail screen by collecting a flow of screen requests into a LiveData of
 * results. Each request loads the coupon or adds it to the wallet on a background dispatcher. A
 * newer request cancels the one still running, and every finished action calls setIdle on the
 * request flow. The loaded coupon is kept in its own LiveData, and adding to the wallet reads that
 * coupon's barcode, so a successful load must come first. Business settings are observed only
 * after the user profile fetch completes.
 */
package ua.com.wl.presentation.screens.coupon

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import coupon.CouponResponse
import ua.com.wl.presentation.screens.coupon.CouponEvent
import flow.emitBoolean
import flow.emitEmpty
import flow.emitError
import flow.emitLastValue
import flow.emitLoading
import flow.emitResource
import flow.emitWithPayload
import flow.latestValue
import flow.setIdle
import app.repository.ShopRepository
import app.repository.TransactionsRepository
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import ua.com.wl.presentation.screens.coupon.CouponState
import paging.ArticleAction
import paging.PagingResult as Resource
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.requireValue
import ua.com.wl.core.extensions.lifecycle.setValueOnMain
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.lifecycle.viewModelMainContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.CoroutineDefaults

internal class CouponFragmentVM(
    extras: Bundle,
    application: Application,
    private val couponsInteractor: TransactionsRepository,
    private val consumerInteractor: ShopRepository,
    val configurator: Configurator,
) : StatelessFragmentViewModel(application) {
    /**
     * Starts as CouponState.Default, so the first observer of uiState triggers an initial load
     * with force false.
     */
    private val uiStateFlow: MutableStateFlow<ArticleAction> = MutableStateFlow(CouponState.Default)
    /** The screen's requests (its close sets Empty): what uiState acts on. */
    val state: MutableStateFlow<ArticleAction> get() = uiStateFlow

    // Runs the action that matches each new state, cancelling the previous one
    val uiState = liveData<Resource<Unit>>(viewModelMainContext) {
        // With collectLatest, a new request cancels the handler still in progress; values other
        // than the three matched below, such as whatever setIdle stores, run nothing.
        uiStateFlow.collectLatest {
            when (it) {
                is CouponState.Default -> loadCoupon(false, this)
                is CouponState.Refresh -> loadCoupon(true, this)
                is CouponAction.AddToWallet -> addCouponToWallet(this)
            }
        }
    }

    val coupon: MutableLiveData<CouponResponse> = MutableLiveData()

    // What the binding (CouponFragmentBinding2) reads: the coupon, the business settings, the load state, the requests.
    val detailsState get() = coupon
    val subtitleState get() = businessInfo
    val statusState get() = uiState
    val uiEvent get() = state
    /**
     * Taken from the extras key "coupon_id"; Bundle.getInt gives 0 if the key is missing.
     */
    private val couponId: Int = extras.getInt("coupon_id")

    /**
     * The settings flow becomes this LiveData's source only once the profile fetch has completed,
     * successfully or not.
     */
    val businessInfo = liveData(viewModelContext) {
        consumerInteractor.fetchUserProfile().onComplete {
            emitSource(consumerInteractor.observeSettings().asLiveData(coroutineContext))
        }
    }

    /**
     * Skips everything when uiState has no value yet; otherwise each emission wraps that last
     * value with a payload: Idle first, then Processed carrying the response url or the error.
     */
    private suspend fun addCouponToWallet(liveDataScope: LiveDataScope<Resource<Unit>>) {
        val value = uiState.latestValue
        if (value != null) {
            liveDataScope.emitWithPayload(value, CouponEvent.Idle)
            val result = withContext(CoroutineDefaults.defaultDispatcher) {
                couponsInteractor.getTransactionDetails(
                    couponId,
                    coupon.requireValue().barcode
                )
            }
            result.onSuccess { response ->
                liveDataScope.emitWithPayload(value, CouponEvent.Processed(response?.url))
            }.onFailure { e ->
                liveDataScope.emitWithPayload(value, CouponEvent.Processed(null, e))
            }.onComplete {
                uiStateFlow.setIdle()
                liveDataScope.emitResource(value)
            }
        }
    }

    private suspend fun loadCoupon(force: Boolean, liveDataScope: LiveDataScope<Resource<Unit>>) {
        // force is true only for CouponState.Refresh, which separates a refresh from the first
        // load.
        liveDataScope.emitBoolean(force)
        val result = withContext(CoroutineDefaults.defaultDispatcher) {
            couponsInteractor.getTransaction(couponId)
        }
        result.onComplete { liveDataScope.emitLoading() }
            .onSuccess {
                // Stores the coupon that addCouponToWallet later reads for its barcode.
                coupon.setValueOnMain(it)
                liveDataScope.emitEmpty()
            }
            .onFailure { e -> liveDataScope.emitError(e) }
            .onComplete {
                // Runs on both success and failure, so the request flow leaves Default or Refresh
                // after each load.
                uiStateFlow.setIdle()
                liveDataScope.emitLastValue()
            }
    }
}
