/*
 * Creates a Retrofit service from the provider's Retrofit: ConsumerApiV2 for id 0 and OrdersApiV1
 * for any other id. Every call asks the provider for its Retrofit again.
 */
package app.di2

import api.ConsumerApi as ConsumerApiV2
import api.OrderRateApi as OrdersApiV1
import dagger.internal.Factory as c_2
import javax.inject.Provider as ConfigProvider
import retrofit2.Retrofit

class OffersOrdersServicesFactory(
    val module: ApiModule,
    val provider: ConfigProvider<*>,
    val id: Int
) : c_2<Any> {

    override fun get(): Any = when (id) {
        0 -> {
            val retrofit = provider.get() as Retrofit
            retrofit.create(ConsumerApiV2::class.java)
        }
        else -> {
            val retrofit = provider.get() as Retrofit
            retrofit.create(OrdersApiV1::class.java)
        }
    }
}
