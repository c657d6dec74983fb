/*
 * Adds client headers to each outgoing OkHttp request and, unless the request opts out, a JWT
 * Authorization header read from AuthDataStore. The opt-out marker header is stripped before
 * sending. When no token is stored, the problem is reported to Crashlytics and the request is
 * still sent, without an Authorization header.
 */
package app.auth

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Response
import ua.com.wl.dlp.data.store.AuthDataStore

class AuthInterceptor(
    val applicationId: String,
    val authDataStore: AuthDataStore
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

            // Both headers are added on every request, including requests that opt out of the
            // token.
            requestBuilder.addHeader("The-Timezone-IANA", TimeZone.getDefault().id)
            requestBuilder.addHeader("X-APPLICATION-ID", applicationId)
            // Requests marked "Unauthorized: permit" are sent without a token
            if (originalRequest.header("Unauthorized") == "permit") {
                // Removed so that the marker header is not sent to the server.
                requestBuilder.removeHeader("Unauthorized")
            }
            else {
                // A stored token "abc" becomes "JWT abc", and a missing token stays null, which
                // selects the reporting branch below.
                val token : String? = authDataStore.getAuthToken()?.let { "JWT ".plus(it) }

                if (token == null) {
                    // The exception is built only to be logged and recorded, never thrown, so the
                    // request continues.
                    val exception = RuntimeException("Authorization token required in private api was not found")
                    FirebaseCrashlytics.getInstance().log("AuthInterceptor")
                    FirebaseCrashlytics.getInstance().log(exception.message ?: "")
                    FirebaseCrashlytics.getInstance().log(exception.cause?.message ?: "")
                    FirebaseCrashlytics.getInstance().recordException(exception)
                } else {
                    requestBuilder.addHeader("Authorization", token)
                }
            }

        // Reached on every path, so requests that lack a token are still sent.
        return chain.proceed(requestBuilder.build())
    }

}
