/*
 * Wraps each OkHttp call to time it and write one debug log line, passing the response through
 * unchanged.
 */
package debug

import android.content.Context
import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The debug build's extra interceptor: logs each call's method, address, answer code and time under the app's package.
 */
class DebugInterceptor(context: Context) : Interceptor {

    /**
     * Log tags longer than 23 characters fail on older Android versions, so only the package
     * name's last 23 characters are kept.
     */
    private val tag = context.packageName.takeLast(23)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val started = System.nanoTime()
        val response = chain.proceed(request)
        // Time is in whole milliseconds, truncated, so 12_345_678 ns logs as 12 ms. If proceed
        // throws, nothing is logged.
        val millis = (System.nanoTime() - started) / 1_000_000
        Log.d(tag, "${request.method} ${request.url} -> ${response.code} in $millis ms")
        return response
    }
}
