/*
 * Checks how the feedback view model validates its contact and message, and what it sends. The
 * contact LiveData is set several times, and isFormValid and send then act on the values kept so
 * far. sendState moves from IdleResult to a Success that holds the response. The version string
 * given to BuildConfigInfo comes back in the response as its app version line.
 */
package ua.com.wl.presentation.screens.feedback

import app.buildconfig.BuildConfigInfo
import app.injection.factory.HistoryFeedbackFactory
import feedback.FeedbackResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paging.PagingResult
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.interactors.impl.StandInSession
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.Validator

/** The feedback screen's view model as HistoryFeedbackFactory builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedbackFragmentVMTest : StandInSession() {

    private val consumer = consumerInteractor()
    private val vm = HistoryFeedbackFactory({ context }, { Validator(Configurator(context)) }, { consumer },
        { BuildConfigInfo("2.4.0") }, { NetworkStatusTracker(context) }).get() as FeedbackFragmentVM

    @Test
    fun anEmptyMessageIsRefusedAndAMessageIsSentWithTheConsumersPhone() = runBlocking {
        // The email is set first and then replaced by a message. The sent response still carries
        // this email, so the view model keeps each kind of contact separately.
        vm.contact.value = FeedbackContact.Email("olena@example.com")
        vm.contact.value = FeedbackContact.Message("  ")
        assertEquals(false, vm.isFormValid())
        // A blank message makes the form invalid, and send then leaves sendState at IdleResult.
        vm.send()
        assertEquals(PagingResult.IdleResult, vm.sendState.value)

        vm.contact.value = FeedbackContact.Message("The oat latte was great")
        vm.send()
        // Within runBlocking, the success is already in sendState when send returns.
        val sent = (vm.sendState.value as PagingResult.Success<FeedbackResponse?>).data!!
        // PHONE is the consumer's phone, which the view model attaches on its own.
        assertEquals(listOf("olena@example.com", "The oat latte was great", "App version: 2.4.0", PHONE),
            listOf(sent.email, sent.message, sent.appVersion, sent.phone))
    }

    @Test
    fun aPhoneCountsOnlyWholeInTheCountrysMaskAndTheBareMaskIsNone() {
        vm.contact.value = FeedbackContact.Message("Great coffee, thanks")
        // The mask's prefix before the first '#' counts as no phone, so only the message decides,
        // and the form is valid.
        vm.contact.value = FeedbackContact.Phone(vm.phoneMask.substringBefore('#'))
        assertEquals(true, vm.isFormValid())
        // A number cut short within the mask makes the form invalid.
        vm.contact.value = FeedbackContact.Phone("+38(050)123-4")
        assertEquals(false, vm.isFormValid())
        vm.contact.value = FeedbackContact.Phone("+38(050)123-45-67")
        assertEquals(true, vm.isFormValid())
    }
}
