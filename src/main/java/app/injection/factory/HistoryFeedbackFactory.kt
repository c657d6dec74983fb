/*
 * Builds either the history interactor or the feedback screen view model, picked by the type value
 * that each constructor fixes. Both paths share the same five slots, module and four untyped
 * providers, and what each slot holds depends on which constructor filled it. get() reads the
 * slots back with casts that match that constructor's order. The history branch also registers the
 * new interactor with the events center before returning it.
 */
package app.injection.factory

import android.app.Application
import api.NotificationApi as HistoryApi
import app.event.EventType
import app.buildconfig.BuildConfigInfo
import dagger.internal.Factory
import di.ToastUtils
import errors.ErrorsMapper
import javax.inject.Provider
import app.repository.ShopRepository
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.HistoryInteractorImpl
import ua.com.wl.presentation.screens.feedback.FeedbackFragmentVM
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.Validator

class HistoryFeedbackFactory : Factory<Any> {

    // 0 builds the history interactor, anything else the feedback screen view model
    @JvmField val type: Int
    /**
     * Holds the NetworkStatusTracker provider for the feedback view model, or the ToastUtils
     * instance for the history interactor.
     */
    @JvmField val module: Any
    /**
     * In the history case, the four slots hold the errors mapper, history API, database and events
     * center. In the feedback case, they hold the application, validator, shop repository and
     * build config, in that order.
     */
    @JvmField val caseProvider: Provider<Any>
    @JvmField val caseProvider2: Provider<Any>
    @JvmField val caseProvider3: Provider<Any>
    @JvmField val caseProvider4: Provider<Any>

    constructor(
        applicationProvider: Provider<Application>,
        validatorProvider: Provider<Validator>,
        shopRepositoryProvider: Provider<ShopRepository>,
        buildConfigProvider: Provider<BuildConfigInfo>,
        networkStatusTrackerProvider: Provider<NetworkStatusTracker>,
    ) {
        // Any nonzero value sends get() to the feedback branch; 1 is the value this constructor
        // uses.
        type = 1
        // The tracker provider is kept in module rather than in a fifth slot, so get() casts
        // module back to a Provider for this case.
        module = networkStatusTrackerProvider as Any
        caseProvider = applicationProvider as Provider<Any>
        caseProvider2 = validatorProvider as Provider<Any>
        caseProvider3 = shopRepositoryProvider as Provider<Any>
        caseProvider4 = buildConfigProvider as Provider<Any>
    }

    constructor(
        module: ToastUtils,
        errorsMapperProvider: Provider<ErrorsMapper>,
        apiV2Provider: Provider<HistoryApi>,
        databaseProvider: Provider<UployalDatabase>,
        eventsCenterProvider: Provider<EventsCenter<EventType>>,
    ) {
        type = 0
        this.module = module
        caseProvider = errorsMapperProvider as Provider<Any>
        caseProvider2 = apiV2Provider as Provider<Any>
        caseProvider3 = databaseProvider as Provider<Any>
        caseProvider4 = eventsCenterProvider as Provider<Any>
    }

    override fun get(): Any {
        // The test is type != 0, so only the history constructor's 0 reaches the else branch;
        // every other value builds the view model.
        return if (type != 0) {
            val application = caseProvider.get() as Application
            val validator = caseProvider2.get() as Validator
            val shopRepository = caseProvider3.get() as ShopRepository
            val buildConfigInfo = caseProvider4.get() as BuildConfigInfo
            // Shadows the module field with a typed view of it. The cast checks only that module
            // is a Provider; the element type is checked when its value is passed to the view
            // model.
            val module = module as Provider<NetworkStatusTracker>
            FeedbackFragmentVM(
                application,
                validator,
                shopRepository,
                buildConfigInfo,
                module.get()
            )
        } else {
            val errorsMapper = caseProvider.get() as ErrorsMapper
            val apiV2 = caseProvider2.get() as HistoryApi
            val database = caseProvider3.get() as UployalDatabase
            // The events center is taken from its provider here, but it is used only after the
            // interactor exists, in the apply below.
            val eventsCenter = caseProvider4.get() as EventsCenter<EventType>

            // The history interactor is built from three dependencies and then passed to
            // interceptFromConsumer inside apply, so it is registered before get() returns it.
            HistoryInteractorImpl(errorsMapper, apiV2, database)
                .apply { eventsCenter.interceptFromConsumer(this) }
        }
    }
}
