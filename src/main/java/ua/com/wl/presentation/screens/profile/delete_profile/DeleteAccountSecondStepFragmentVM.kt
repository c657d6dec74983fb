/*
 * Runs the second step of account deletion: the view pushes typed codes and confirm actions into
 * uiEvents, and the model turns them into code updates or repository requests. onCreate starts one
 * coroutine that collects actions and another that runs a session check. The session check and
 * every confirmed request write their outcome into the shared requestState, so it shows whichever
 * request finished last.
 */
package ua.com.wl.presentation.screens.profile.delete_profile

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.AuthRepository
import flow.markStale
import flow.setData
import flow.setError
import flow.setFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteProfileAction
import paging.PagingResult as ResetResult
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.requireValue
import ua.com.wl.core.extensions.lifecycle.setValueOnMain
import ua.com.wl.utils.Validator

class DeleteAccountSecondStepFragmentVM(
    application: Application,
    val authInteractor: AuthRepository,
    val validator: Validator
) : StatelessFragmentViewModel(application)
{
    /**
     * Starts idle. Success stores null, failure stores the error, and an empty result marks the
     * state stale.
     */
    val requestState = MutableStateFlow<ResetResult<Nothing?>>(ResetResult.IdleResult)

    val validationCode = MutableLiveData("")
    /**
     * This is a StateFlow; its first collector receives the initial empty Code, which sends nothing. Emitting
     * an action equal to the current value is dropped, so once a Confirm is handled the value is
     * set back to the latest Code, letting a repeated Confirm reach the collector.
     */
    val uiEvents = MutableStateFlow<DeleteProfileAction>(DeleteProfileAction.Code(""))

    override fun onCreate(owner: LifecycleOwner)
    {
        super.onCreate(owner)
        viewModelScope.launch {
            // Local to the collector, so each Confirm can be swapped back to the most recently
            // typed code.
            var lastCode = ""
            uiEvents.collect { item ->
                when (item) {
                    is DeleteProfileAction.Code -> {
                        lastCode = item.code
                        validationCode.setValueOnMain(item.code)
                    }
                    is DeleteProfileAction.Confirm -> {
                        // The swap happens only if the value is still this Confirm. For example,
                        // after Code("123") and then Confirm, the value becomes Code("123") again,
                        // and the collector sets validationCode to "123" a second time.
                        uiEvents.compareAndSet(item, DeleteProfileAction.Code(lastCode))
                        // Runs in its own coroutine so the collector keeps taking actions. A
                        // repeated Confirm can start a second, overlapping request.
                        viewModelScope.launch {
                            requestState.setFalse()
                            val result = withContext(Dispatchers.IO) {
                                // The code is read when the request runs, not when Confirm
                                // arrived, and surrounding whitespace is trimmed.
                                val code = validationCode.requireValue().trim()
                                authInteractor.checkEmailAvailability(code)
                            }
                            result.onSuccess {
                                requestState.setData(null)
                            }.onFailure {
                                requestState.setError(it)
                            }.onEmpty {
                                requestState.markStale()
                            }
                        }
                    }
                }
            }
        }
        // Ask for a validation code as soon as the screen is created
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                authInteractor.checkSession()
            }
            result.onSuccess {
                requestState.setData(null)
            }.onFailure {
                requestState.setError(it)
            }.onEmpty {
                requestState.markStale()
            }
        }
    }
}
