/*
 * Creates DeleteAccountSecondStepFragmentVM directly and drives it through uiEvents. Creating it
 * triggers the code request; the backend records the code, so the test can read it. A confirm with
 * that code deletes the profile and clears the auth token, while a wrong code is refused each time
 * it is confirmed and leaves the token in place. Every requestState value is collected on an
 * unconfined coroutine, so failures that the latest value would hide still count.
 */
package ua.com.wl.presentation.screens.profile.delete_profile

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import api.ConsumerApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paging.PagingResult
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.interactors.impl.StandInSession
import ua.com.wl.utils.Validator

/**
 * The second step of deleting the profile, its view model built as its factory (app/di/factories/ProvidersFactory,
 * id 2) builds it: on create it asks the stand-in for the code; the code entered and confirmed deletes the profile and
 * signs out.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountSecondStepFragmentVMTest : StandInSession() {

    private val auth = authInteractor()

    private suspend fun until(done: () -> Boolean) = withTimeout(20_000) {
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            delay(20)
        }
    }

    /**
     * A bare LifecycleRegistry owner is enough for onCreate to start the code request.
     */
    private fun createdStep() = DeleteAccountSecondStepFragmentVM(context, auth, Validator(Configurator(context))).apply {
        onCreate(object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        })
    }

    @Test
    fun theCodeIsSentThenTheProfileIsDeletedWithIt() = runBlocking {
        // Kept so it can be restored afterwards, since a successful delete clears it from the
        // store.
        val token = store.getAuthToken()
        val vm = createdStep()
        // Created, the step only asks for the code: nothing is confirmed (and refused) before the button
        val states = mutableListOf<Any>()
        // With Unconfined, the collector runs on the emitting thread as each value arrives. states
        // is guarded by synchronized because that thread may differ from the test's.
        val watch = launch(Dispatchers.Unconfined) { vm.requestState.collect { synchronized(states) { states += it } } }
        // The code request has ended once a code is recorded for PHONE and the state is back at
        // Success(null).
        until { backend.lastCode(PHONE) != null && vm.requestState.value == PagingResult.Success(null) }
        val code = backend.lastCode(PHONE)!!

        // The code is wrapped in spaces and stored as given, yet the confirm below must succeed,
        // so the spaces are dropped before the code is sent.
        vm.uiEvents.value = DeleteProfileAction.Code(" $code ")
        until { vm.validationCode.value == " $code " }
        vm.uiEvents.value = DeleteProfileAction.Confirm
        // Both conditions are needed: the cleared token shows the sign-out, and Success(null)
        // shows that the request has ended.
        until { store.getAuthToken() == null && vm.requestState.value == PagingResult.Success(null) }
        watch.cancel()
        // No Failure may appear anywhere in the sequence, which the final state alone would not
        // show.
        assertEquals(emptyList<Any>(), synchronized(states) { states.filterIsInstance<PagingResult.Failure<*>>() })

        // The old token is put back only to ask the server. A 401 means the server no longer
        // accepts it after the deletion.
        store.setAuthToken(token)
        assertEquals(401, api<ConsumerApi>().getProfile().code())
    }

    @Test
    fun aRefusedConfirmTappedAgainIsSentAgain() = runBlocking {
        val vm = createdStep()
        val states = mutableListOf<Any>()
        val watch = launch(Dispatchers.Unconfined) { vm.requestState.collect { synchronized(states) { states += it } } }
        until { backend.lastCode(PHONE) != null && vm.requestState.value == PagingResult.Success(null) }
        // Chooses whichever of the two fixed codes differs from the one sent, so the confirm is
        // sure to be refused.
        val wrong = if (backend.lastCode(PHONE) == "000000") "111111" else "000000"
        // Counts every Failure collected so far, so each refusal can be awaited in turn.
        fun refusals() = synchronized(states) { states.count { it is PagingResult.Failure<*> } }

        vm.uiEvents.value = DeleteProfileAction.Code(wrong)
        until { vm.validationCode.value == wrong }
        vm.uiEvents.value = DeleteProfileAction.Confirm
        until { refusals() == 1 }
        vm.uiEvents.value = DeleteProfileAction.Confirm // the same code, tapped again
        // A second Failure shows that the repeated confirm reached the server again instead of
        // being ignored.
        until { refusals() == 2 }
        watch.cancel()
        // The refused attempts leave the session signed in.
        assertEquals(true, store.getAuthToken() != null)
    }
}
