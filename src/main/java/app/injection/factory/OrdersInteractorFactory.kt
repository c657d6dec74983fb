/*
 * Builds an OrdersInteractorImpl directly from its five providers on each get() call. Unlike the
 * other interactor factories here, it takes no events center, so the result is returned without
 * any registration step.
 */
package app.injection.factory

import api.OrderRateApi as OrdersApiV1
import api.PreOrderApi as OrdersApiV2
import dagger.internal.Factory
import di.ToastUtils
import errors.ErrorsMapper
import javax.inject.Provider
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.impl.OrdersInteractorImpl

class OrdersInteractorFactory(
    @JvmField val module: ToastUtils,
    @JvmField val errorsMapperProvider: Provider<ErrorsMapper>,
    @JvmField val apiV1Provider: Provider<OrdersApiV1>,
    @JvmField val apiV2Provider: Provider<OrdersApiV2>,
    @JvmField val databaseProvider: Provider<UployalDatabase>,
    @JvmField val pagingKeysDataStoreProvider: Provider<PagingKeysDataStore>
) : Factory<Any> {

    override fun get(): Any {
        // Each provider is resolved as its argument is evaluated, left to right, and the new
        // interactor is returned unchanged.
        return OrdersInteractorImpl(
            errorsMapperProvider.get(),
            apiV1Provider.get(),
            apiV2Provider.get(),
            databaseProvider.get(),
            pagingKeysDataStoreProvider.get()
        )
    }
}
