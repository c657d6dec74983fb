/*
 * Builds either the shops interactor or the authentication screen view model, chosen by the type
 * set in whichever constructor was used. Both constructors fill the same slots, module and five
 * untyped providers, but in different orders and with different meanings. get() casts each slot
 * back according to type. The shops interactor receives the events center as a constructor
 * argument, so no registration step follows its construction.
 */
package app.injection.factory

import android.app.Application
import api.ShopApi as ShopsApi
import app.event.EventType
import dagger.internal.Factory
import di.ToastUtils
import errors.ErrorsMapper
import javax.inject.Provider
import app.repository.ApiService
import app.repository.AuthRepository
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.ShopsInteractorImpl
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragmentVM
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.Validator

class ShopsAuthenticationFactory : Factory<Any> {

    // 0 builds the shops interactor, anything else the authentication screen view model
    @JvmField val type: Int
    /**
     * Holds the Validator provider in the view model case, or the ToastUtils instance in the
     * interactor case.
     */
    @JvmField val module: Any
    /**
     * Slot meanings for the view model: application, configurator, AuthRepository, ApiService and
     * network tracker. For the interactor: errors mapper, events center, shops API, database and
     * paging keys store.
     */
    @JvmField val caseProvider: Provider<Any>
    @JvmField val caseProvider2: Provider<Any>
    @JvmField val caseProvider3: Provider<Any>
    @JvmField val caseProvider4: Provider<Any>
    @JvmField val caseProvider5: Provider<Any>

    constructor(
        applicationProvider: Provider<Application>,
        configuratorProvider: Provider<Configurator>,
        sessionStoreProvider: Provider<AuthRepository>,
        chainsRepositoryProvider: Provider<ApiService>,
        networkStatusTrackerProvider: Provider<NetworkStatusTracker>,
        validatorProvider: Provider<Validator>,
    ) {
        // Nonzero, so get() takes the view model branch.
        type = 1
        // The validator, the last parameter, goes into module, and get() passes it as the view
        // model's last argument.
        module = validatorProvider as Any
        caseProvider = applicationProvider as Provider<Any>
        caseProvider2 = configuratorProvider as Provider<Any>
        caseProvider3 = sessionStoreProvider as Provider<Any>
        caseProvider4 = chainsRepositoryProvider as Provider<Any>
        caseProvider5 = networkStatusTrackerProvider as Provider<Any>
    }

    constructor(
        module: ToastUtils,
        errorsMapperProvider: Provider<ErrorsMapper>,
        eventsCenterProvider: Provider<EventsCenter<EventType>>,
        apiV2Provider: Provider<ShopsApi>,
        databaseProvider: Provider<UployalDatabase>,
        pagingKeysDataStoreProvider: Provider<PagingKeysDataStore>,
    ) {
        type = 0
        this.module = module
        caseProvider = errorsMapperProvider as Provider<Any>
        // The order differs from the view model constructor: here the events center sits in the
        // second slot, where that constructor puts the configurator.
        caseProvider2 = eventsCenterProvider as Provider<Any>
        caseProvider3 = apiV2Provider as Provider<Any>
        caseProvider4 = databaseProvider as Provider<Any>
        caseProvider5 = pagingKeysDataStoreProvider as Provider<Any>
    }

    override fun get(): Any {
        // Any type other than 0 builds the view model. The casts assume the slots were filled by
        // the six-provider constructor; if they were not, a ClassCastException is thrown.
        return if (type != 0) {
            AuthenticationFragmentVM(
                caseProvider.get() as Application,
                caseProvider2.get() as Configurator,
                caseProvider3.get() as AuthRepository,
                caseProvider4.get() as ApiService,
                caseProvider5.get() as NetworkStatusTracker,
                (module as Provider<Validator>).get()
            )
        } else {
            val errorsMapper = caseProvider.get() as ErrorsMapper
            val eventsCenter = caseProvider2.get() as EventsCenter<EventType>
            val apiV2 = caseProvider3.get() as ShopsApi
            val database = caseProvider4.get() as UployalDatabase
            val pagingKeysDataStore = caseProvider5.get() as PagingKeysDataStore

            // eventsCenter goes in as the second constructor argument, rather than through
            // interceptFromConsumer as in the history factory.
            ShopsInteractorImpl(errorsMapper, eventsCenter, apiV2, database, pagingKeysDataStore)
        }
    }
}
