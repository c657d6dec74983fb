/*
 * sendSmsCode runs the code request off the main thread and reports through state. Once the code
 * has gone out, it calls startCountdown, which keeps the resend control off for
 * RESEND_INTERVAL_SECONDS while resendText counts down. Subclasses add their own sign-in or
 * sign-up step on top of the same state and loginInput.
 */
package ua.com.wl.presentation.screens.auth

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.AuthRepository
import authrequests.AuthCodeRequest
import flow.markStale
import flow.setData
import flow.setError
import flow.setFalse
import flow.setLoading
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import paging.PagingResult
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.requireValue
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.CoroutineDefaults

/**
 * Base of the screens that finish signing in or up with the SMS code sent to the phone the authentication screen
 * passed ("phone_number"): the code request with its resend countdown, and the screen's request state.
 */
open class BaseSignFragmentVM(
    extras: Bundle,
    application: Application,
    val configurator: Configurator,
    private val authInteractor: AuthRepository,
) : StatelessFragmentViewModel(application) {

    /** The state of the screen's requests; AuthState.Default when a code was sent again. */
    val state = MutableStateFlow<PagingResult<AuthState>>(PagingResult.ResetResult)

    /** The phone the code goes to. */
    val loginInput = MutableLiveData<String>(extras.getString("phone_number"))

    /** Whether another code may be asked for, and the seconds left until then. */
    val resendEnabled = MutableLiveData(false)
    /**
     * Holds the seconds left as text while counting, and null once another code may be requested.
     */
    val resendText = MutableLiveData<String?>()

    /**
     * At most one countdown runs: starting a new one cancels the old one, and viewModelScope
     * cancels it when the view model is cleared.
     */
    private var countdown: Job? = null

    /**
     * Asks the server to send the code to [loginInput]; [resend] is true when the consumer asked for another one
     * (the screen then says that it was sent). The countdown to the next request starts once it is sent.
     */
    suspend fun sendSmsCode(resend: Boolean) {
        state.setFalse()
        withContext(CoroutineDefaults.defaultDispatcher) {
            // The phone is trimmed first. The request runs on the default dispatcher, and its
            // Result is handled back in the caller's context.
            authInteractor.changePassword(AuthCodeRequest(loginInput.requireValue().trim()))
        }
            .onComplete { state.setLoading() }
            .onSuccess {
                startCountdown()
                // Only a resend sets AuthState.Default, which the sign-in screen shows as a "code
                // sent" toast. The first send sets no data.
                if (resend) state.setData(AuthState.Default.INSTANCE)
            }
            .onFailure { state.setError(it) }
            .onComplete { state.markStale() }
    }

    private fun startCountdown() {
        countdown?.cancel()
        countdown = viewModelScope.launch {
            resendEnabled.value = false
            // With 60, "60" shows at once, then one less each second down to "1". Resending
            // therefore opens about 60 s after the send.
            for (seconds in RESEND_INTERVAL_SECONDS downTo 1) {
                resendText.value = seconds.toString()
                delay(1_000)
            }
            resendText.value = null
            resendEnabled.value = true
        }
    }

    companion object {
        const val RESEND_INTERVAL_SECONDS = 60
    }
}
