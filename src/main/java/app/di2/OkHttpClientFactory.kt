/*
 * Assembles the OkHttpClient from four sources: the auth interceptor, the logging interceptor, a
 * Boolean flag and an extra interceptor. RetrofitFactory consumes the result. Each get() builds a
 * new client and reads all four providers again.
 */
package app.di2

import dagger.internal.Factory as c_2
import javax.inject.Provider as ConfigProvider
import app.auth.AuthInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

class OkHttpClientFactory(
    val module: ApiModule,
    val provider1: ConfigProvider<*>,
    provider2: LoggingInterceptorFactory,
    provider3: ConfigProvider<*>,
    provider4: ConfigProvider<*>
) : c_2<Any> {
    /**
     * The logging factory is stored as a plain provider, so all four inputs are read the same way
     * in get().
     */
    val provider2: ConfigProvider<*> = provider2
    val provider3: ConfigProvider<*> = provider3
    val provider4: ConfigProvider<*> = provider4

    override fun get(): Any {
        val authInterceptor = provider1.get() as AuthInterceptor
        val loggingInterceptor = provider2.get() as HttpLoggingInterceptor
        val boolean = provider3.get() as Boolean
        val networkInterceptor = provider4.get() as Interceptor
        // Connect and read each stop after 10 seconds, and redirects are not followed, so a 3xx
        // response reaches the caller unchanged.
        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .followRedirects(false)
            .followSslRedirects(false)
            .addInterceptor(authInterceptor)
            .addInterceptor(loggingInterceptor)
        // The extra interceptor is attached only when the flag is true, and then it runs after the
        // logger.
        if (boolean) {
            builder.addInterceptor(networkInterceptor)
        }
        return builder.build()
    }
}
