/*
 * Drives the phone-number sign-in screen: it mirrors network availability into LiveData, copies
 * phone numbers arriving as UI events into `phone`, and sends that number to the auth repository.
 * The result is published through `authState` as either a way-chosen or a way-requested event, or
 * as an error. `setDefaultCity` runs a caller's action once a native city exists or a one-item
 * city fetch succeeds, and reuses `authState` for its errors.
 */
package ua.com.wl.presentation.screens.auth.authentication

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.ApiService
import app.repository.AuthRepository
import authrequests.AuthenticationRequest
import flow.markStale
import flow.setData
import flow.setError
import flow.setFalse
import flow.setLoading
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import paging.ArticleAction
import paging.PagingResult
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.requireValue
import ua.com.wl.core.extensions.lifecycle.setValueOnMain
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.Validator
import validation.isPhoneValid

class AuthenticationFragmentVM(
    application: Application,
    configurator: Configurator,
    val authInteractor: AuthRepository,
    val shopsInteractor: ApiService,
    networkStatusTracker: NetworkStatusTracker,
    val validator: Validator
) : StatelessFragmentViewModel(application) {

    /**
     * Written only by the collector started in `init`, which runs until `viewModelScope` is
     * cancelled.
     */
    val networkAvailable = MutableLiveData<Boolean>()
    /**
     * Starts as Idle; the collector started in `onCreate` acts only on `AuthEvent.PhoneNumber`
     * values.
     */
    val uiEvents = MutableStateFlow<ArticleAction>(ArticleAction.Idle)

    //data for UI
    val authState = MutableStateFlow<PagingResult<AuthenticationEvent>>(PagingResult.ResetResult)
    /**
     * Read with `requireValue` in `authenticate`, so a phone number event must have arrived before
     * sign-in is attempted.
     */
    val phone = MutableLiveData<String>()


    init {
        viewModelScope.launch {
            networkStatusTracker.availability.collectLatest {
                networkAvailable.value = it
            }
        }

    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Each `onCreate` call launches another collector on `uiEvents`.
        viewModelScope.launch {
            uiEvents.collect {
                when (it) {
                    is AuthEvent.PhoneNumber -> phone.setValueOnMain(it.number)
                    else -> {}
                }
            }
        }
    }

    /**
     * Clears the state first, builds the request and runs the login on the default dispatcher,
     * then updates `authState` from the returned result and ends by marking it stale.
     */
    suspend fun authenticate() {
        authState.setFalse()
        withContext(CoroutineDefaults.defaultDispatcher) {
            // Both fields come from the same `phone` value: the raw number and its validity flag.
            AuthenticationRequest(
                phone = phone.requireValue(),
                phoneValid = isPhoneValid(
                    phone.requireValue()
                )
            ).let { authInteractor.login(it) }
        }.onComplete {
            authState.setLoading()
        }.onSuccess {
            // A null payload becomes an error without a cause; otherwise `isWayChosen` picks which
            // event type carries the phone and `authWay`.
            when (it) {
                null -> authState.setError(null)
                else -> authState.setData(
                    when {
                        // the way is already chosen
                        it.isWayChosen -> AuthenticationEvent.WayChosen(phone.requireValue(), it.authWay!!)
                        // the way is not chosen yet
                        else -> AuthenticationEvent.WayRequested(
                            phone.requireValue(),
                            it.authWay!!
                        )
                    }
                )
            }
        }.onFailure {
            authState.setError(it)
        }.onComplete {
            authState.markStale()
        }
    }

    /**
     * Fetches the native city; null when the result carries none.
     */
    suspend fun fetchNativeCity(): City? = shopsInteractor.fetchNativeCity().getOrNull()

    /**
     * A native city runs `action` at once; otherwise the first page, holding one city, is fetched
     * with `setDefaultCity` true.
     */
    fun setDefaultCity(action: () -> Unit) {
        viewModelScope.launch {
            fetchNativeCity()?.let {
                action()
                return@launch
            }
            // if there is no native city
            withContext(CoroutineDefaults.defaultDispatcher) {
                // fetching the list of cities
                shopsInteractor.fetchCities(
                    pageNumber = 1, countPerPage = 1,
                    setDefaultCity = true
                )
            }.onSuccess {
                // trying to perform the corresponding action
                action()
            }.onFailure {
                // on error it will set the error state
                authState.setError(it)
            }.onComplete {
                // Runs after both outcomes, as in `authenticate`.
                authState.markStale()
            }
        }
    }
}
