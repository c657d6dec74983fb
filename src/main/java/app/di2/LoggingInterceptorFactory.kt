/*
 * Supplies the HTTP logging interceptor for id 0, configured from a Boolean provider, and
 * otherwise creates CouponsApiV2 (id 1) or OrdersApiV2 (any other id) from a Retrofit.
 * OkHttpClientFactory consumes the id 0 interceptor.
 */
package app.di2

import api.CouponApi as CouponsApiV2
import api.PreOrderApi as OrdersApiV2
import dagger.internal.Factory as c_2
import javax.inject.Provider as ConfigProvider
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class LoggingInterceptorFactory(
    val module: ApiModule,
    val provider: ConfigProvider<*>,
    val id: Int
) : c_2<Any> {

    override fun get(): Any = when (id) {
        0 -> {
            // A null or non-Boolean value from the provider throws at this cast.
            val boolean = provider.get() as Boolean
            val interceptor = HttpLoggingInterceptor()
            // Full request/response logging only when the flag is set
            interceptor.level = if (boolean) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                // The interceptor is still returned at NONE, and OkHttpClientFactory installs it
                // either way; at this level it simply passes calls through without logging.
                HttpLoggingInterceptor.Level.NONE
            }
            interceptor
        }
        1 -> {
            val retrofit = provider.get() as Retrofit
            retrofit.create(CouponsApiV2::class.java)
        }
        else -> {
            val retrofit = provider.get() as Retrofit
            retrofit.create(OrdersApiV2::class.java)
        }
    }
}
