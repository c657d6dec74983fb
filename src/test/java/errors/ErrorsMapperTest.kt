/*
 * Feeds hand-built Retrofit error responses to ErrorsMapper.mapError and checks which exception
 * class comes out and what message and cause it carries.
 */
package errors

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.exceptions.api.social_project.SocialProjectDonateException

class ErrorsMapperTest {

    private val mapper = ErrorsMapper(Gson())

    /**
     * Builds a failed Response whose body holds the given text under the given media type, JSON by
     * default.
     */
    private fun error(code: Int, body: String, type: String = "application/json") =
        Response.error<Any>(code, body.toResponseBody(type.toMediaType()))

    @Test
    fun serverMessageGoesToTheCallsException() {
        // The lambda receives the parsed message and the cause, and it decides the exception class
        // when a message is found.
        val e = mapper.mapError(error(400, """{"message": "AMOUNT_INVALID"}""")) { message, cause ->
            SocialProjectDonateException(message, cause)
        }

        assertTrue(e is SocialProjectDonateException)
        // The server's message field becomes the exception's message unchanged.
        assertEquals("AMOUNT_INVALID", e.message)
        // The cause wraps the original response, so the HTTP status is still readable.
        assertEquals(400, (e.cause as HttpException).code())
    }

    @Test
    fun bodyWithoutMessageGivesPlainApiException() {
        val e = mapper.mapError(error(502, "<html>Bad Gateway</html>", "text/html")) { message, cause ->
            SocialProjectDonateException(message, cause)
        }

        // An HTML body has no message to read, so the lambda's class is not used and the result is
        // exactly ApiException; the status still reaches the cause.
        assertEquals(ApiException::class.java, e.javaClass)
        assertEquals(502, (e.cause as HttpException).code())
    }
}
