/*
 * Drives the booking form, list and detail view models, built by their factories, over a
 * ShopsInteractorImpl and a BookingsInteractorImpl that share StandInSession's backend and
 * database. Before each test, currentShop stores a profile in city 1 and fetches city 1's cities,
 * shops and criteria so that shop 1 is stored, then starts collecting the form's commands and
 * creates the form. A form event counts as taken once its value appears in the stored shop's
 * status. Confirm's outcomes are read from the collected commands: refusals arrive as side-effect
 * alerts and a booking as a Success carrying Created. The seed's booking 900 is the baseline in
 * every count.
 */
package ua.com.wl.presentation.screens.bookings

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import api.BookingApi
import api.ShopApi
import app.data.profile.Profile
import app.shop.model.Shop
import booking.Booking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paging.PagingResult
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.BookingsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.ShopsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.StandInSession
import ua.com.wl.presentation.screens.bookings.book.BookFragmentVM
import ua.com.wl.presentation.screens.bookings.book.BookFragmentVMFactory
import ua.com.wl.presentation.screens.bookings.book.BookingEffect
import ua.com.wl.presentation.screens.bookings.book.BookingFormEvent
import ua.com.wl.presentation.screens.bookings.booking.BookingActionState
import ua.com.wl.presentation.screens.bookings.booking.BookingFragmentVM
import ua.com.wl.presentation.screens.bookings.booking.BookingFragmentVMFactory
import ua.com.wl.presentation.screens.idleUntil
import ua.com.wl.presentation.screens.rowsWhen
import ua.com.wl.utils.NetworkStatusTracker

/**
 * Booking a table through the booking screens' view models as their factories build them, against the stand-in and
 * the app's database: the form's checks, then a booking made, listed, opened and cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class BookingsVMTest : StandInSession() {

    private val configurator = Configurator(context)
    private val shops = ShopsInteractorImpl(errorsMapper, EventsCenter(), api<ShopApi>(), database, PagingKeysDataStore(context))
    private val bookings = BookingsInteractorImpl(errorsMapper, api<BookingApi>(), shops, configurator, database)
    private val form = BookFragmentVMFactory({ context }, { bookings }).get() as BookFragmentVM
    /**
     * Everything the form emits on its commands flow during a test lands here; alerts() and the
     * Success checks both read this one list.
     */
    private val commands = mutableListOf<Any?>()
    /**
     * Unconfined runs the collector on the calling thread until it first suspends, so collection
     * has begun by the time launch returns in currentShop, before any event is sent.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val owner = object : LifecycleOwner {
        override val lifecycle: Lifecycle = LifecycleRegistry(this)
    }

    @Before
    fun currentShop() = runBlocking {
        // A profile in city 1 is stored before the fetches below, all of which ask for city 1.
        database.getOrderDao().insertShop(Profile(firstName = "Olena", cityId = 1))
        shops.fetchCities(1, 10).requireValue()
        shops.searchShopsFiltered(cityId = 1, isOpen = false, pageSize = 10, query = null, sort = null, filter = null, hasDelivery = false)
        shops.fetchSelectionCriteria(1).requireValue()
        shops.fetchRankCriteria(1, configurator.isShopChainSupported, configurator.isPendingShopAllowed).requireValue()
        // Collection starts before onCreate, so anything the form emits from creation on is
        // recorded.
        scope.launch { form.commands.collect { commands.add(it) } }
        form.onCreate(owner)
    }

    @After
    fun stopCollecting() = scope.cancel()

    /**
     * Shop 1 is read afresh from the interactor on every call, since form events are reflected in
     * its stored status.
     */
    private fun storedShop(): Shop = runBlocking { shops.fetchShopById(1).requireValue() }

    /**
     * Sends the event, then waits until the predicate holds on the stored shop, so the next step
     * sees the value persisted; what names the wait if it times out.
     */
    private fun send(event: BookingFormEvent, stored: (Shop) -> Boolean) {
        form.sendUiEvent(event)
        idleUntil(what = "$event stored on the shop") { stored(storedShop()) }
    }

    /**
     * Every side effect's sideState is cast to Alert, so a side effect of any other kind would
     * throw here.
     */
    private fun alerts() = commands.filterIsInstance<PagingResult.SideEffectState<*, *>>().map { it.sideState as BookingEffect.Alert }

    @Test
    fun aFormWithoutADateOrATimeIsRefused() {
        // The expected refusal text comes from the app's resources, so the test follows that
        // string rather than a copy of it.
        val message = context.getString(io.uployal.pro.R.string.book_refused_no_date_time)
        form.sendUiEvent(BookingFormEvent.Confirm)
        idleUntil(what = "the refusal") { alerts().size == 1 }
        assertEquals(message, alerts()[0].message)

        // A date with an empty time is refused the same way as no date at all: the second Confirm
        // produces a second alert with the same message.
        send(BookingFormEvent.DateAndTimeFrom("2030-05-01", "")) { it.status?.date == "2030-05-01" }
        form.sendUiEvent(BookingFormEvent.Confirm)
        idleUntil(what = "the second refusal") { alerts().size == 2 }
        assertEquals(message, alerts()[1].message)

        // nothing was sent: the consumer still has only the seed's booking
        assertEquals(listOf(900), runBlocking { bookings.fetchBookings(1, 20).requireValue()!!.items.map { it.id } })
    }

    @Test
    fun aFormShownAgainBooksOnce() {
        // Calling onCreate a second time on the same view model must not make one Confirm book
        // twice.
        form.onCreate(owner) // its view made again, back from the next screen: the same view model
        send(BookingFormEvent.DateAndTimeFrom("2030-05-01", "19:30")) { it.status?.timeFrom == "19:30" }
        send(BookingFormEvent.GuestsCount("2")) { it.status?.guestsCount == "2" }
        form.sendUiEvent(BookingFormEvent.Confirm)
        idleUntil(what = "the booking made") { commands.any { it is PagingResult.Success<*> } }
        // The pause and the idle give a duplicate booking time to show up before exactly one
        // Success and two bookings are counted: 900 and the new one.
        Thread.sleep(1_000) // time for a second booking, had the Confirm been taken twice
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, commands.count { it is PagingResult.Success<*> })
        assertEquals(2, runBlocking { bookings.fetchBookings(1, 20).requireValue()!!.items.size })
    }

    @Test
    fun aBookingMadeIsListedOpenedAndCancelled() {
        send(BookingFormEvent.DateAndTimeFrom("2030-05-01", "19:30")) { it.status?.timeFrom == "19:30" }
        send(BookingFormEvent.GuestsCount("3")) { it.status?.guestsCount == "3" }
        form.sendUiEvent(BookingFormEvent.Confirm)
        idleUntil(what = "the booking made") { commands.any { it is PagingResult.Success<*> } }
        assertTrue(alerts().isEmpty())
        // The new booking's id is taken from the Created effect in the first Success command.
        val id = ((commands.first { it is PagingResult.Success<*> } as PagingResult.Success<*>).data as BookingEffect.Created).bookingId

        val list = BookingsFragmentVMFactory({ context }, { bookings }).get() as BookingsFragmentVM
        // rowsWhen waits until the list holds two rows; the new booking is listed before 900.
        val rows = list.bookingsData.rowsWhen { rows: List<Booking> -> rows.size == 2 }
        assertEquals(listOf(id, 900), rows.map { it.id })
        // The date and time sent separately come back joined in dateTimeFrom, and the guests count
        // typed as "3" comes back as the number 3.
        assertEquals("2030-05-01 19:30", rows[0].dateTimeFrom)
        assertEquals(3, rows[0].guestsCount)
        assertEquals("Coffee Point Podil", rows[0].shop?.name)

        // The detail view model reads the booking's id from the table_reservation_id key of its
        // bundle.
        val one = BookingFragmentVMFactory({ context }, { bookings }, { NetworkStatusTracker(context) })
            .create(Bundle().apply { putInt("table_reservation_id", id) }) as BookingFragmentVM
        val states = mutableListOf<PagingResult<Unit>>()
        // observeForever delivers every state without a started lifecycle; the observer is never
        // removed in this test.
        one.uiState.observeForever { states.add(it) }
        // An Empty state marks the booking as loaded.
        idleUntil(what = "the booking loaded") { states.any { it is PagingResult.Empty<*> } }
        assertEquals("OPENED", runBlocking { one.fetchBooking() }!!.status)

        // rejectBooking reports whether the request went through; the Rejected side effect then
        // arrives, and both the detail and the list, where the new booking comes first, show
        // REJECTED_BY_CONSUMER.
        assertTrue(one.rejectBooking())
        idleUntil(what = "the booking cancelled") {
            states.any { (it as? PagingResult.SideEffectState<*, *>)?.sideState == BookingActionState.Rejected() }
        }
        assertEquals("REJECTED_BY_CONSUMER", runBlocking { one.fetchBooking() }!!.status)
        assertEquals("REJECTED_BY_CONSUMER", runBlocking { bookings.fetchBookings(1, 20).requireValue()!!.items[0].status })
    }
}
