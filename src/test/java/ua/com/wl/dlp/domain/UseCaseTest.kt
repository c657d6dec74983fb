/*
 * Checks how UseCase turns calls into a Result. callApi gives the body of a successful Retrofit
 * response. It turns an error response into the exception built by the given factory, carrying the
 * server's message with an HttpException as cause. It wraps an IOException into a plain
 * ApiException. callQuery wraps a failure inside its block into a DatabaseException.
 */
package ua.com.wl.dlp.domain

import app.util.net.PageUrlParser
import com.google.gson.Gson
import errors.ErrorsMapper
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import ua.com.wl.dlp.domain.exceptions.api.ApiErrorType
import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.exceptions.api.auth.AuthException
import ua.com.wl.dlp.domain.exceptions.db.DatabaseException
import ua.com.wl.dlp.domain.exceptions.db.DbQueryException

@RunWith(RobolectricTestRunner::class)
class UseCaseTest {

    /**
     * The error mapper is built on a plain Gson, which it uses to read JSON error bodies.
     */
    private val useCase = UseCase(ErrorsMapper(Gson()))

    @Test
    fun successfulCallGivesItsBody() = runBlocking {
        assertEquals(Result.Success("token"), useCase.callApi { Response.success("token") })
    }

    @Test
    fun refusedCallGivesTheCallsExceptionWithTheServerMessage() = runBlocking {
        val body = """{"message": "CODE_INVALID"}""".toResponseBody("application/json".toMediaType())
        // The factory lambda receives the message parsed from the JSON body, CODE_INVALID here,
        // and the HttpException as its cause.
        val result = useCase.callApi({ Response.error<String>(400, body) }) { message, cause -> AuthException(message, cause) }

        val e = (result as Result.Failure).throwable
        assertTrue(e is AuthException)
        assertEquals("CODE_INVALID", e.message)
        assertEquals(400, (e.cause as HttpException).code())
    }

    @Test
    fun lostConnectionGivesTheNetworkErrorType() = runBlocking {
        val result = useCase.callApi<String> { throw IOException("connection reset") }

        val e = (result as Result.Failure).throwable
        // The exact class is checked, not a subclass: with no factory given, the connection
        // failure becomes a plain ApiException.
        assertEquals(ApiException::class.java, e.javaClass)
        assertTrue(e.cause is IOException)
        // apiErrorTypeOf classifies this failure, whose cause is an IOException, as a network
        // connection error.
        assertEquals(ApiErrorType.NETWORK_CONNECTION, PageUrlParser.apiErrorTypeOf(e))
    }

    @Test
    fun emptySelectInsideQueryGivesDatabaseFailure() = runBlocking {
        // A null from callUnsafeSelect fails with DbQueryException, and callQuery catches it and
        // wraps it as the cause of a DatabaseException instead of letting it escape.
        val result = useCase.callQuery(null) { useCase.callUnsafeSelect<String> { null } }

        val e = (result as Result.Failure).throwable
        assertTrue(e is DatabaseException)
        assertTrue(e.cause is DbQueryException)
    }
}
