/*
 * Groups network helpers: a lenient Gson factory, a reader for the page query parameter of
 * paginated URLs, and mapping of failures to user-facing messages or ApiErrorType values.
 */
package app.util.net

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import io.uployal.pro.R
import java.io.IOException
import javax.net.ssl.SSLException
import retrofit2.HttpException
import ua.com.wl.dlp.domain.exceptions.CoreException
import ua.com.wl.dlp.domain.exceptions.api.ApiErrorType
import ua.com.wl.dlp.domain.exceptions.api.ApiException

internal object PageUrlParser {

    fun createGson(): Gson =
        GsonBuilder().also {
            it.setLenient()
        }.create()

    /**
     * Returns the value of the first page parameter after the question mark, e.g. "a?x=1&page=3"
     * gives "3"; a URL without a question mark or without a page key gives null.
     */
    fun extractPageParam(url: String): String? {
        if (url.contains("?")) {
            val params = (url.substring(url.indexOf("?") + 1)).split("&")
            for (param in params) {
                val values = param.split("=")
                if (values[0] == "page") {
                    return values[1]
                }
            }
        }
        return null
    }

    /**
     * A CoreException supplies its own localized text; anything else, null included, falls back to
     * the generic runtime error string.
     */
    fun getErrorMessage(context: Context, throwable: Throwable?): String {
        return if (throwable is CoreException) {
            throwable.getLocalizedMessage(context)
        } else {
            context.getString(R.string.dlp_error_runtime)
        }
    }

    /**
     * Only an ApiException is unwrapped, and its cause, not the exception itself, is what gets
     * classified.
     */
    fun apiErrorTypeOf(throwable: Throwable?): ApiErrorType? =
        (throwable as? ApiException)?.cause?.let(::errorTypeOf)

    /**
     * SSLException is tested before IOException because it is a subclass and would otherwise count
     * as a connection error; HTTP 500 maps to internal server error, 502 and 503 to unreachable,
     * and any other code or type to null.
     */
    fun errorTypeOf(throwable: Throwable?): ApiErrorType? =
        when (throwable) {
            is SSLException -> ApiErrorType.SSL_CERTIFICATE
            is IOException -> ApiErrorType.NETWORK_CONNECTION
            is JsonParseException -> ApiErrorType.RESPONSE_PARSING
            is HttpException -> when(throwable.code()) {
                500 -> ApiErrorType.INTERNAL_SERVER_ERROR
                502, 503 -> ApiErrorType.SERVER_UNREACHABLE
                else -> null
            }
            else -> null
        }
}
