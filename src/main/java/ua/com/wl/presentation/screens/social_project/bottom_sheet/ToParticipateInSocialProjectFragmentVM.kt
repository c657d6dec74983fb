/*
 * Holds the state of a dialog that sends a donation to one charity, whose id comes from the
 * fragment arguments. On creation it starts fetching settings in the background, and it exposes
 * the current city as LiveData through profile. selectAmount drives donationState: it is set false
 * before the request, then given the amount on success or the error on failure, and marked stale
 * at the end.
 */
package ua.com.wl.presentation.screens.social_project.bottom_sheet

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import charityrequests.DonateRequest
import flow.markStale
import flow.setData
import flow.setError
import flow.setFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import paging.PagingResult
import paging.PagingResult.ResetResult
import app.repository.ShopRepository
import app.repository.SocialProjectsRepository
import ua.com.wl.archetype.mvvm.view.fragment.dialog.StatelessDialogFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.utils.CoroutineDefaults

class ToParticipateInSocialProjectFragmentVM(
    extras: Bundle,
    application: Application,
    private val consumerInteractor: ShopRepository,
    private val socialProjectInteractor: SocialProjectsRepository,
) : StatelessDialogFragmentViewModel(application) {

    /**
     * Bundle.getInt returns 0 when "charity_id" is absent, so a missing argument sends donations
     * for id 0.
     */
    private val charityId = extras.getInt("charity_id")

    val dismissEvent = MutableLiveData(false)
    val donationState = MutableStateFlow<PagingResult<Long>>(ResetResult)

    val profile = consumerInteractor.observeCurrentCity()
        .asLiveData(viewModelContext)

    val selectedAmount = MutableStateFlow(0L)

    init {
        // Runs once per ViewModel on the default dispatcher; nothing here keeps or observes the
        // fetched settings.
        viewModelScope.launch(CoroutineDefaults.defaultDispatcher) {
            consumerInteractor.fetchSettings()
        }
    }

    fun selectAmount(donationAmount: Long) {
        viewModelScope.launch {
            donationState.setFalse()

            // The repository call runs on the IO dispatcher, and the state updates chained after
            // it run back in viewModelScope's context.
            withContext(Dispatchers.IO) {
                socialProjectInteractor.updateSocialProject(
                    charityId,
                    DonateRequest(donationAmount)
                )
            }
                .onSuccess {
                    donationState.setData(donationAmount)
                }
                .onFailure {
                    donationState.setError(it)
                }
                .onComplete {
                    donationState.markStale()
                }
        }
    }

}
