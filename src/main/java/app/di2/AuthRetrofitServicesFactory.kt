/*
 * Turns the Retrofit instance from the provider into a service interface, chosen by id: 0 gives
 * AuthApiV2, 1 PromotionsApiV2, 2 NewsFeedApiV2, and any other id SocialProjectsApiV2.
 */
package app.di2

import api.AuthApi as AuthApiV2
import api.NewsApi as NewsFeedApiV2
import api.PromotionApi as PromotionsApiV2
import api.CharityApi as SocialProjectsApiV2
import dagger.internal.Factory as c_2
import javax.inject.Provider as ConfigProvider
import retrofit2.Retrofit

class AuthRetrofitServicesFactory(
    val module: ApiModule,
    val provider: ConfigProvider<*>,
    val id: Int
) : c_2<Any> {

    override fun get(): Any {
        // The Retrofit is fetched again on every get(), so each service uses the base URL and
        // client of whatever instance the provider returns at that moment.
        val retrofit = provider.get() as Retrofit
        return when (id) {
            0 -> retrofit.create(AuthApiV2::class.java)
            1 -> retrofit.create(PromotionsApiV2::class.java)
            2 -> retrofit.create(NewsFeedApiV2::class.java)
            else -> retrofit.create(SocialProjectsApiV2::class.java)
        }
    }
}
