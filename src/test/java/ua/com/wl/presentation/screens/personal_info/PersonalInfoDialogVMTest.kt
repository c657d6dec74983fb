/*
 * Gets PersonalInfoDialogVM the way the dialog does: through MapViewModelFactory over a provider
 * map whose only entry is ProvidersFactory with id 1. It sets the name, gender and birth date
 * through uiEvents, saves, and checks that the stored profile, the API and a second view model all
 * show the new values. One consumer interactor backs both the factory and the assertions, so both
 * see the same store. Every change is awaited before the next one is sent.
 */
package ua.com.wl.presentation.screens.personal_info

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import api.ConsumerApi
import app.di.factories.MapViewModelFactory
import app.di.factories.ProvidersFactory
import javax.inject.Provider
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.dlp.domain.interactors.impl.StandInSession
import ua.com.wl.utils.NetworkStatusTracker

/**
 * The personal info dialog's view model, got as the dialog gets it (app/di/factories/ProvidersFactory, id 1):
 * the name, gender and birth date set as the dialog sets them are saved, and a new dialog reads them back.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoDialogVMTest : StandInSession() {

    private val consumer = consumerInteractor()
    /**
     * A bare owner with a fresh LifecycleRegistry. onCreate only needs it to exist, and it is
     * never moved on.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    // As the dialog gets it: the graph's view model factory over the providers map, this one's provider ProvidersFactory
    @Suppress("UNCHECKED_CAST")
    private val factory = MapViewModelFactory(mutableMapOf(PersonalInfoDialogVM::class.java to
        ProvidersFactory({ context }, { consumer }, { NetworkStatusTracker(context) }, 1) as Provider<ViewModel>))

    /**
     * A new ViewModelStore on each call means a new view model rather than a cached one, so the
     * second dialog must load from storage.
     */
    private fun dialog() = ViewModelProvider(ViewModelStore(), factory)[PersonalInfoDialogVM::class.java].apply { onCreate(owner) }

    /**
     * Same polling as elsewhere: idle the main looper, pause 20 ms, and give up after 20 s.
     */
    private suspend fun until(done: () -> Boolean) = withTimeout(20_000) {
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            delay(20)
        }
    }

    @Test
    fun personalInfoIsSavedAndReadBack() = runBlocking {
        // The stored profile before any change, used to check the dialog's first name.
        val stored = consumer.fetchSettings().requireValue()!!
        val vm = dialog()
        until { vm.fullName.value != null }
        // The text of fullName before its first space is the first name.
        assertEquals(stored.firstName, vm.fullName.value!!.substringBefore(' '))

        vm.uiEvents.value = PersonalInfoAction.SetName("  Oksana Petrivna Koval ")
        // The name is held exactly as typed, spaces included. Splitting into first name,
        // patronymic and family name happens only on saving, as the check below shows.
        until { vm.fullName.value == "  Oksana Petrivna Koval " }
        vm.uiEvents.value = PersonalInfoAction.SetGender(Gender.FEMALE)
        until { vm.gender.value == Gender.FEMALE }
        vm.uiEvents.value = PersonalInfoAction.SetBirthDate("1990-04-12")
        // The birth date set here is read back from email.
        until { vm.email.value == "1990-04-12" }
        // The checks right after this read storage without waiting, so the save must have finished
        // by the time it returns.
        vm.updateProfile()

        // Read through fetchCurrentCity, whose result carries the profile fields checked below.
        val saved = consumer.fetchCurrentCity().requireValue()!!
        assertEquals(listOf("Oksana", "Petrivna", "Koval", "1990-04-12", Gender.FEMALE),
            listOf(saved.firstName, saved.patronymic, saved.familyName, saved.birthDate, saved.gender))
        // Also asked of ConsumerApi directly, so the change is known to reach the server and not
        // only the local store.
        assertEquals("Koval", api<ConsumerApi>().getProfile().body()!!.results.familyName)

        val again = dialog()
        // The fresh view model shows the name trimmed and single-spaced, rebuilt from the saved
        // parts.
        until { again.fullName.value == "Oksana Petrivna Koval" }
        assertEquals(listOf(Gender.FEMALE, "1990-04-12"), listOf(again.gender.value, again.email.value))
    }
}
