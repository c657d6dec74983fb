package ua.com.wl.presentation.screens.card

import api.AuthApi
import api.ConsumerApi
import api.RankFeedbackApi
import app.injection.factory.AuthInteractorFactory
import app.injection.factory.ConsumerInteractorFactory
import app.injection.factory.SocialProjectCardFactory
import app.repository.AuthRepository
import app.repository.ShopRepository
import di.ToastUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paging.PagingResult
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.StandInSession

/** The card screen's view model as SocialProjectCardFactory builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CardFragmentVMTest : StandInSession() {

    @Test
    fun aRefreshStoresTheQrCodeAndReturnsItsStateToIdle() = runBlocking {
        val consumer = ConsumerInteractorFactory(ToastUtils(), { context }, { errorsMapper }, { api<RankFeedbackApi>() },
            { api<ConsumerApi>() }, { database }, { BusinessDataStore(context) }, { EventsCenter() }).get() as ShopRepository
        val auth = AuthInteractorFactory(ToastUtils(), { errorsMapper }, { api<AuthApi>() }, { database }, { AuthDataStore(context) },
            { BusinessDataStore(context) }, { PagingKeysDataStore(context) }, { EventsCenter() }).get() as AuthRepository
        val vm = SocialProjectCardFactory({ context }, { Configurator(context) }, { consumer }, { auth }).get() as CardFragmentVM
        vm.loadProfile().requireValue()
        assertEquals(null, consumer.observeCurrentCity().first()!!.qrCode)

        vm.loadQrCode(true)
        assertEquals(PagingResult.IdleResult, vm.qrCodeState.value)
        assertEquals("2000000000017", consumer.observeCurrentCity().first()!!.qrCode)
    }
}
