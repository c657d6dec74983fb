/*
 * Builds either the social project interactor or the card screen view model, chosen by the type
 * fixed in the constructor that was used. Each constructor fills module and three untyped
 * providers, and get() casts them back in the order that constructor stored them. Neither branch
 * involves an events center.
 */
package app.injection.factory

import android.app.Application
import api.CharityApi as SocialProjectApi
import dagger.internal.Factory
import di.ToastUtils
import errors.ErrorsMapper
import javax.inject.Provider
import app.repository.AuthRepository
import app.repository.ShopRepository
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.domain.interactors.impl.SocialProjectInteractorImpl
import ua.com.wl.presentation.screens.card.CardFragmentVM

class SocialProjectCardFactory : Factory<Any> {

    // 0 builds the social project interactor, anything else the card screen view model
    @JvmField val type: Int
    /**
     * Holds the AuthRepository provider for the card view model, or the ToastUtils instance for
     * the interactor. Only the view model branch reads it.
     */
    @JvmField val module: Any
    /**
     * Interactor case: errors mapper, social project API, database. View model case: application,
     * configurator, shop repository.
     */
    @JvmField val caseProvider: Provider<Any>
    @JvmField val caseProvider2: Provider<Any>
    @JvmField val caseProvider3: Provider<Any>

    constructor(
        applicationProvider: Provider<Application>,
        configuratorProvider: Provider<Configurator>,
        cardRepositoryProvider: Provider<ShopRepository>,
        authRepositoryProvider: Provider<AuthRepository>
    ) {
        // 1 sends get() to the else branch; any value other than 0 would do the same.
        type = 1
        // The AuthRepository provider, passed last, is kept in module and unwrapped last in get().
        module = authRepositoryProvider
        caseProvider = applicationProvider as Provider<Any>
        caseProvider2 = configuratorProvider as Provider<Any>
        caseProvider3 = cardRepositoryProvider as Provider<Any>
    }

    constructor(
        module: ToastUtils,
        errorsMapperProvider: Provider<ErrorsMapper>,
        apiV2Provider: Provider<SocialProjectApi>,
        databaseProvider: Provider<UployalDatabase>
    ) {
        // 0 selects the interactor branch of get().
        type = 0
        this.module = module
        caseProvider = errorsMapperProvider as Provider<Any>
        caseProvider2 = apiV2Provider as Provider<Any>
        caseProvider3 = databaseProvider as Provider<Any>
    }

    override fun get(): Any {
        // Example: a factory made with the four-provider constructor has type 1, so get() casts
        // the three slots to Application, Configurator and ShopRepository, then calls module's
        // get() for the AuthRepository.
        return when (type) {
            0 -> {
                val errorsMapper = caseProvider.get() as ErrorsMapper
                val apiV2 = caseProvider2.get() as SocialProjectApi
                val database = caseProvider3.get() as UployalDatabase
                SocialProjectInteractorImpl(errorsMapper, apiV2, database)
            }
            else -> CardFragmentVM(
                caseProvider.get() as Application,
                caseProvider2.get() as Configurator,
                caseProvider3.get() as ShopRepository,
                (module as Provider<AuthRepository>).get()
            )
        }
    }
}
