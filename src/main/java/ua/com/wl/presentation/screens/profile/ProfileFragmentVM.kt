/*
 * Exposes a stored value as profile LiveData, mirrors connectivity, and runs profile edits,
 * reporting each through the events state flow. An edit first sets loading, runs the update on the
 * default dispatcher, then puts either a success carrying a localized message or the failure into
 * events.
 */
package ua.com.wl.presentation.screens.profile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.profile.Profile
import app.repository.ApiService
import app.repository.ShopRepository
import flow.setLoading
import io.uployal.pro.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import paging.PagingResult
import profile.request.ProfileRequest
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelMainContext
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.NetworkStatusTracker

/**
 * The profile screen: the stored profile (name, surname, phone, email, gender, birth date) and each field edited
 * through the consumer interactor, which stores the server's answer, so the fields follow.
 */
class ProfileFragmentVM(
    application: Application,
    shopsInteractor: ApiService,
    private val consumerInteractor: ShopRepository,
    networkStatusTracker: NetworkStatusTracker
) : StatelessFragmentViewModel(application) {

    /**
     * Null until the tracker's first value arrives.
     */
    val isConnected = MutableLiveData<Boolean>()

    /**
     * Collected only while observed, since asLiveData stops collecting after a timeout with no
     * observers; value is null until the first emission.
     */
    val profile = consumerInteractor.observeCurrentCity().asLiveData(viewModelMainContext)

    /**
     * A saved change (a message) or a refused one (its error); reset until the first update, and idle while one runs,
     * which closes the screen's open dialog (a state flow drops a value equal to the one it holds).
     */
    val events = MutableStateFlow<PagingResult<ProfileEvent>>(PagingResult.ResetResult)

    init {
        // Runs until the view model is cleared.
        viewModelScope.launch {
            networkStatusTracker.availability.collectLatest { isConnected.value = it }
        }
    }

    /** The profile the screen shows now (null before the stored one is read). */
    fun loadProfile(): Profile? = profile.value

    /**
     * Calls are not guarded against overlap; each call publishes loading, then exactly one success
     * or one failure.
     */
    suspend fun updateProfile(request: ProfileRequest) {
        events.setLoading()
        withContext(CoroutineDefaults.defaultDispatcher) { consumerInteractor.updateProfile(request) }
            .onSuccess {
                // Read from resources after withContext returns, so the message follows the
                // current locale.
                val message = getApplication<Application>().getString(R.string.PROFILE_CHANGES_SAVED)
                // ShowMessage is a data class, so two saves with the same text are equal; setting
                // loading in between keeps the state flow from dropping the second one.
                events.value = PagingResult.Success(ProfileEvent.ShowMessage(message))
            }
            .onFailure { events.value = PagingResult.Failure(it) }
    }
}
