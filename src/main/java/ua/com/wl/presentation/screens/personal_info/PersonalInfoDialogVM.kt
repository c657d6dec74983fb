/*
 * View model for a personal-info dialog. It mirrors network availability into LiveData, applies
 * edit actions from uiEvents to the name, gender and email LiveData, and pre-fills them from the
 * repository's profile fetch once onCreate runs. updateProfile reads those LiveData values, builds
 * a profile request off the main thread and reports progress through requestState.
 */
package ua.com.wl.presentation.screens.personal_info

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import flow.markStale
import flow.setData
import flow.setError
import flow.setFalse
import flow.setLoading
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.data.profile.Profile
import app.repository.ShopRepository
import profile.familyName
import profile.firstName
import profile.profileRequest
import ua.com.wl.presentation.screens.personal_info.PersonalInfoAction
import ua.com.wl.presentation.screens.personal_info.PersonalInfoAction.SetBirthDate
import ua.com.wl.presentation.screens.personal_info.PersonalInfoAction.SetGender
import ua.com.wl.presentation.screens.personal_info.PersonalInfoAction.SetName
import paging.PagingResult
import ua.com.wl.archetype.mvvm.view.fragment.dialog.StatelessDialogFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.setValueOnMain
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender as GenderEnum
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.splitName

class PersonalInfoDialogVM(
    application: Application,
    private val consumerInteractor: ShopRepository,
    networkStatusTracker: NetworkStatusTracker
) : StatelessDialogFragmentViewModel(application) {

    /**
     * Written only by the collector started in init, for the whole life of the view model.
     */
    val networkConnected = MutableLiveData<Boolean>()
    /**
     * StateFlow replays its current value, so the onCreate collector first applies
     * SetGender.Initial to gender. Equal consecutive actions are dropped, and rapid ones may be
     * conflated to the latest.
     */
    val uiEvents = MutableStateFlow<PersonalInfoAction>(PersonalInfoAction.SetGender.Initial)
    val fullName = MutableLiveData<String>()
    val gender = MutableLiveData<Gender?>()
    val email = MutableLiveData<String?>()
    /**
     * Starts as ResetResult until updateProfile first changes it.
     */
    val requestState = MutableStateFlow<PagingResult<Nothing?>>(PagingResult.ResetResult)

    init {
        viewModelScope.launch {
            networkStatusTracker.availability.collectLatest {
                networkConnected.value = it
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        viewModelScope.launch {
            // Fields only react to actions after onCreate has started this collector.
            uiEvents.collect {
                when (it) {
                    is SetName -> fullName.setValueOnMain(it.name)
                    is SetGender -> gender.setValueOnMain(it.gender)
                    is SetBirthDate -> email.setValueOnMain(it.birthDate)
                }
            }
        }

        viewModelScope.launch {
            // A success with a null profile leaves every field unchanged.
            consumerInteractor.fetchCurrentCity().onSuccess {
                it?.run {
                    // The labelled receiver is needed because the profile's own fullName, gender
                    // and birthDate shadow these properties inside run.
                    this@PersonalInfoDialogVM.fullName.setValueOnMain(fullName)
                    this@PersonalInfoDialogVM.gender.setValueOnMain(gender)
                    this@PersonalInfoDialogVM.email.setValueOnMain(birthDate)
                }
            }
        }
    }

    suspend fun fetchProfile(): Profile {
        // Throws if the fetch result holds no profile.
        return consumerInteractor.fetchCurrentCity().requireValue()!!
    }

    suspend fun updateProfile() {
        requestState.setFalse()

        val profileResponse = withContext(CoroutineDefaults.defaultDispatcher) {
            // Trims before splitting, so surrounding spaces never reach the name parts. A null
            // value stays null.
            val names = fullName.value?.trim().splitName()

            val request = profileRequest {
                firstName { names.firstName }
                patronymic = names.patronymic
                familyName { names.familyName }
                // GenderEnum and Gender name the same type, so this maps each constant to itself
                // by name. A null gender stays null.
                gender = this@PersonalInfoDialogVM.gender.value?.name?.let { GenderEnum.valueOf(it) }
                birthDate = this@PersonalInfoDialogVM.email.value
            }
            consumerInteractor.submitBooking(request)
        }

        // The handlers run in chain order, so markStale comes after the success or error state.
        profileResponse
            .onComplete { requestState.setLoading() }
            .onSuccess { requestState.setData(null) }
            .onFailure { error -> requestState.setError(error) }
            .onComplete { requestState.markStale() }
    }

}
