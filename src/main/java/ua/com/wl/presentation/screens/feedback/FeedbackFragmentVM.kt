/*
 * Backs the feedback screen. The form fields live in LiveData, and a mediator recomputes validity
 * whenever any one of them changes. send runs the submission off the main thread and publishes its
 * outcome in a state flow. Connectivity is mirrored into connected for the view model's whole
 * life. The phone mask is fixed at construction from the validator's phone pattern, and both
 * validation and send read the phone through typedPhone, which drops the untouched mask prefix.
 */
package ua.com.wl.presentation.screens.feedback

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.buildconfig.BuildConfigInfo
import app.repository.ShopRepository
import feedback.FeedbackResponse
import flow.setData
import flow.setError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import paging.PagingResult
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Country
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.Validator

/**
 * The feedback form: the screen writes each field as a [FeedbackContact] into [contact]; [send] hands the phone, email
 * and message with the app's version to the consumer interactor. The form is valid (the send button's enabled state)
 * with a message, a phone that fits the country's pattern (the field keeps it in the country's mask) if one is given and an email that looks like one if given.
 */
class FeedbackFragmentVM(
    application: Application,
    private val validator: Validator,
    private val consumerInteractor: ShopRepository,
    private val buildConfigInfo: BuildConfigInfo,
    networkStatusTracker: NetworkStatusTracker
) : StatelessFragmentViewModel(application) {

    /**
     * Mirrors the network tracker; it stays null until the first availability value arrives.
     */
    val connected = MutableLiveData<Boolean>()

    /**
     * The fields start empty, so the form begins invalid (it has no message), which agrees with
     * isValid's initial false.
     */
    val phone = MutableLiveData("")
    val email = MutableLiveData("")
    val message = MutableLiveData("")

    /** Each value the screen writes lands in its own field. */
    val contact = object : MutableLiveData<FeedbackContact>() {
        // Stores the contact first, then copies it into the matching field; that write fires the
        // field's observers, isValid's among them.
        override fun setValue(value: FeedbackContact?) {
            super.setValue(value)
            when (value) {
                is FeedbackContact.Phone -> phone.value = value.phone
                is FeedbackContact.Email -> email.value = value.email
                is FeedbackContact.Message -> message.value = value.message
                // A cleared contact leaves all three fields as they are.
                null -> Unit
            }
        }
    }

    /**
     * Recomputed from all three fields on any change; for example, typing a message while phone
     * and email are empty turns it true.
     */
    val isValid = MediatorLiveData(false).apply {
        listOf(phone, email, message).forEach { field -> addSource(field) { value = isFormValid() } }
    }

    /** The country's phone mask, which the phone field keeps its text in (as the sign-in's does). */
    val phoneMask: String = Country.values().first { it.regex == validator.phoneRegex }.mask

    /** The phone typed; the mask's part before the first digit, shown in an empty field, is no phone. */
    private val typedPhone get() = phone.value?.trim().orEmpty().takeIf { it != phoneMask.substringBefore('#') }.orEmpty()

    /**
     * Idle until the first send; each send moves it to Loading, then to the response or the error.
     */
    val sendState = MutableStateFlow<PagingResult<FeedbackResponse?>>(PagingResult.IdleResult)

    init {
        // Runs until the view model is cleared, when viewModelScope is cancelled.
        viewModelScope.launch {
            networkStatusTracker.availability.collectLatest { connected.value = it }
        }
    }

    /**
     * The message is required and must contain a non-blank character. Phone and email are
     * optional, but once non-empty they must fit their patterns: the phone through
     * Validator.matchesPattern, the email through Regex.matches, which needs the whole trimmed
     * string to match.
     */
    fun isFormValid(): Boolean {
        // Trimmed, and a field holding only the mask's prefix counts as empty.
        val phone = typedPhone
        val email = email.value?.trim().orEmpty()
        return !message.value.isNullOrBlank() &&
                (phone.isEmpty() || Validator.matchesPattern(phone, validator.phoneRegex)) &&
                (email.isEmpty() || validator.emailRegex.matches(email))
    }

    /** Refused (no request, the state untouched) while the form is not valid. */
    suspend fun send() {
        if (!isFormValid()) return
        // Loading is published before the dispatcher switch, so the screen sees it before the
        // request starts.
        sendState.value = PagingResult.Loading(true)
        // The request runs on the default dispatcher; the result comes back on the caller's
        // context, where the state flow is set.
        withContext(CoroutineDefaults.defaultDispatcher) {
            // Empty optional fields go as null, never as empty strings; message.value!! rests on
            // the isFormValid check above, which rejects a null message.
            consumerInteractor.submitForm(
                typedPhone.ifEmpty { null },
                email.value?.trim()?.ifEmpty { null },
                message.value!!.trim(),
                buildConfigInfo.buildConfigName
            )
        }.onSuccess { sendState.setData(it) }
            .onFailure { sendState.setError(it) }
    }
}
