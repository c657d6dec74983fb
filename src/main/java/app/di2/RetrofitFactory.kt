/*
 * Builds a Retrofit from three providers: Gson for the JSON converter, a Configurator for the base
 * URL, and the client from OkHttpClientFactory. The service factories then turn this Retrofit into
 * API interfaces.
 */
package app.di2

import com.google.gson.Gson
import dagger.internal.Factory as c_2
import javax.inject.Provider as ConfigProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ua.com.wl.data.properties.Configurator

class RetrofitFactory(
    val module: ApiModule,
    val gsonProvider: ConfigProvider<*>,
    val configuratorProvider: ConfigProvider<*>,
    okHttpProvider: OkHttpClientFactory
) : c_2<Any> {
    /**
     * The concrete OkHttpClientFactory is stored as a plain provider, like the other two inputs.
     */
    val okHttpProvider: ConfigProvider<*> = okHttpProvider

    override fun get(): Any {
        val gson = gsonProvider.get() as Gson
        val configurator = configuratorProvider.get() as Configurator
        val okHttp = okHttpProvider.get() as OkHttpClient
        // A new Retrofit is built on each get(), with the base URL read from the DLP_HOST_URL
        // property at that moment.
        return Retrofit.Builder()
            .baseUrl(configurator.getProperty("DLP_HOST_URL", ""))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttp)
            .build()
    }
}
