/*
 * Builds the ApiException for a failed Retrofit response by reading its error body once with Gson;
 * each caller supplies how a message becomes its own exception type.
 */
package errors

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import retrofit2.HttpException
import retrofit2.Response
import ua.com.wl.dlp.domain.exceptions.api.ApiException

/**
 * Turns an unsuccessful response into the exception its call expects: the server's message from
 * the error body ({"message": "..."}, or {"detail": "..."}) goes to the call's exception builder,
 * with the HttpException as cause. A body without a message gives a plain ApiException.
 */
class ErrorsMapper(private val gson: Gson) {

    fun mapError(
        response: Response<*>,
        exceptionBuilder: (String, Throwable) -> ApiException,
    ): ApiException {
        val cause = HttpException(response)
        val message = try {
            // The use block closes the stream. An OkHttp body can be read only once, so reading it
            // again fails and gives no message.
            response.errorBody()?.charStream()?.use { gson.fromJson(it, ErrorBody::class.java) }?.message
        } catch (e: Exception) {
            // Malformed JSON or a read failure counts as no message instead of escaping.
            null
        }
        // {"detail":"Not found"} gives exceptionBuilder("Not found", cause), while {"message":"
        // "} gives a plain ApiException.
        return if (message.isNullOrBlank()) ApiException(cause = cause) else exceptionBuilder(message, cause)
    }

    private class ErrorBody(
        @SerializedName(value = "message", alternate = ["detail"]) val message: String?,
    )
}
