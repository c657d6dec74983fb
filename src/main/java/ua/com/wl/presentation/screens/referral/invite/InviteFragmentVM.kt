/*
 * Supports a referral invite screen by exposing the current city, profile-gated settings, a cached
 * paged shop list and network availability as observable state. It also sends a trimmed invite
 * code through the repository's booking update. activateInviteCode publishes the request's
 * progress in activationState, which the screen collects.
 */
package ua.com.wl.presentation.screens.referral.invite

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import flow.markStale
import flow.setData
import flow.setError
import flow.setFalse
import flow.setLoading
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.ShopRepository
import referralrequests.ReferLeadRequest
import paging.PagingResult
import paging.PagingResult.ResetResult
import paging.PagingState.IdleState
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.requireValue
import ua.com.wl.core.extensions.lifecycle.viewModelMainContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.CoroutineDefaults.defaultDispatcher
import util.CursorUtil
import kotlin.coroutines.coroutineContext

class InviteFragmentVM(
    application: Application,
    private val consumerInteractor: ShopRepository,
    configurator: Configurator,
    networkStatusTracker: NetworkStatusTracker
) : StatelessFragmentViewModel(application) {

    val networkConnected = MutableLiveData<Boolean>()

    val consumer = consumerInteractor.observeCurrentCity()
        .asLiveData(viewModelMainContext)

    /**
     * Settings are observed only after fetchUserProfile succeeds, so on failure this LiveData
     * never emits. The settings stream uses the builder's own coroutineContext and stops with it.
     */
    val businessInfo = liveData(viewModelMainContext) {
        consumerInteractor.fetchUserProfile().onSuccess {
            emitSource(
                consumerInteractor.observeSettings()
                    .asLiveData(coroutineContext)
            )
        }
    }

    val profileState = MutableStateFlow<paging.PagingState>(IdleState)

    /**
     * cachedIn ties the paged stream to viewModelScope, so a new collector after a configuration
     * change reuses the loaded pages.
     */
    val pagedInvitations = consumerInteractor
        .getShopsPaged(
            -1,
            1,
            CursorUtil.defaultPagingConfig()
        )
        .cachedIn(viewModelScope)

    suspend fun fetchProfile() =
        consumerInteractor.fetchCurrentCity().getOrNull()

    val inviteCode = MutableLiveData<String>()

    val activationState = MutableStateFlow<PagingResult<Nothing?>>(ResetResult)

    /**
     * This collector lasts for the ViewModel's lifetime, and collectLatest drops an unfinished
     * update when newer availability arrives.
     */
    init {
        viewModelScope.launch {
            networkStatusTracker.availability.collectLatest {
                networkConnected.setValue(it)
            }
        }
    }

    /**
     * inviteCode must hold a value, which is trimmed before sending. The request runs on
     * defaultDispatcher, and the handlers below are chained on its returned result.
     */
    suspend fun activateInviteCode() {
        activationState.setFalse()
        withContext(defaultDispatcher) {
            consumerInteractor
                .updateBooking(ReferLeadRequest(inviteCode.requireValue().trim()))
        }.onComplete {
            activationState.setLoading()
        }.onSuccess { data ->
            activationState.setData(null)
        }.onFailure {
            activationState.setError(it)
        }.onComplete {
            activationState.markStale()
        }
    }
}
