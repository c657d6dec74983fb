/*
 * One factory class builds three different objects, chosen by the type field: the coupons
 * interactor, the promotions interactor or the chains screen view model. The four-argument
 * constructor stores an errors mapper provider and an API provider and takes type from the caller.
 * The three-provider constructor fixes type at 2 and keeps the ApiService provider in module.
 * get() reads the untyped providers back and casts each value to the class the chosen branch
 * needs.
 */
package app.injection.factory

import android.app.Application
import api.CouponApi as CouponsApi
import api.PromotionApi as PromotionsApi
import dagger.internal.Factory
import di.ToastUtils
import errors.ErrorsMapper
import javax.inject.Provider
import app.repository.ApiService
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.interactors.impl.CouponsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.PromotionsInteractorImpl
import ua.com.wl.presentation.screens.chains.ChainsFragmentVM

class CouponsPromotionsChainsFactory : Factory<Any> {

    // 0 builds the coupons interactor, 1 the promotions interactor, anything else the chains screen view model
    @JvmField val type: Int
    /**
     * Holds the ToastUtils instance when the four-argument constructor is used, and the ApiService
     * provider when the three-provider one is. Only the view model branch reads it.
     */
    @JvmField val module: Any
    @JvmField val caseProvider: Provider<Any>
    @JvmField val caseProvider2: Provider<Any>

    constructor(
        module: ToastUtils,
        errorsMapperProvider: Provider<ErrorsMapper>,
        apiV2Provider: Provider<*>,
        type: Int,
    ) {
        this.type = type
        this.module = module
        // This generic cast is unchecked at runtime. A provider of the wrong type only shows up
        // later, as a ClassCastException from the casts inside get().
        caseProvider = errorsMapperProvider as Provider<Any>
        caseProvider2 = apiV2Provider as Provider<Any>
    }

    override fun get(): Any {
        // Example: with type 1, the first provider's value is cast to ErrorsMapper and the second
        // to PromotionsApi. The else branch works only with the three-provider constructor,
        // because that is the only one that stores a Provider<ApiService> in module.
        return when (type) {
            0 -> CouponsInteractorImpl(
                caseProvider.get() as ErrorsMapper,
                caseProvider2.get() as CouponsApi
            )
            1 -> PromotionsInteractorImpl(
                caseProvider.get() as ErrorsMapper,
                caseProvider2.get() as PromotionsApi
            )
            else -> ChainsFragmentVM(
                caseProvider.get() as Application,
                caseProvider2.get() as Configurator,
                (module as Provider<ApiService>).get()
            )
        }
    }

    constructor(
        applicationProvider: Provider<Application>,
        configuratorProvider: Provider<Configurator>,
        apiProvider: Provider<ApiService>,
    ) {
        // Fixed at 2 so that get() falls through to the else branch; any value other than 0 and 1
        // would do the same.
        type = 2
        module = apiProvider
        caseProvider = applicationProvider as Provider<Any>
        caseProvider2 = configuratorProvider as Provider<Any>
    }
}
