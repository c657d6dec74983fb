/*
 * Supplies consumer-side network objects, chosen by id: id 0 wraps the provider's Gson in an
 * ErrorsMapper, id 1 creates ConsumerApiV1 from a Retrofit, and any other id creates OffersApiV2.
 */
package app.di2

import api.RankFeedbackApi as ConsumerApiV1
import api.OfferApi as OffersApiV2
import com.google.gson.Gson
import dagger.internal.Factory as c_2
import javax.inject.Provider as ConfigProvider
import errors.ErrorsMapper
import retrofit2.Retrofit

class ConsumerServicesFactory(
    val module: ApiModule,
    val provider: ConfigProvider<*>,
    val id: Int
) : c_2<Any> {

    override fun get(): Any = when (id) {
        0 -> {
            // For id 0 the provider has to yield Gson, while the other ids expect a Retrofit, so
            // each instance's provider must match its id.
            val gson = provider.get() as Gson
            ErrorsMapper(gson)
        }
        1 -> {
            val retrofit = provider.get() as Retrofit
            retrofit.create(ConsumerApiV1::class.java)
        }
        else -> {
            val retrofit = provider.get() as Retrofit
            retrofit.create(OffersApiV2::class.java)
        }
    }
}
