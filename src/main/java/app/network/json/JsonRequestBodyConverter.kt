/*
 * Retrofit converter that serialises a value to JSON into an in-memory Okio buffer through Gson's
 * JsonWriter and the given type adapter, then wraps the buffer contents as a request body with a
 * JSON media type.
 */
package app.network.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter

internal class JsonRequestBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) :
    Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the writer chain into the buffer, which must happen before its bytes are
        // read.
        jsonWriter.close()
        return RequestBody.create(MEDIA_TYPE, buffer.t())
    }

    companion object {
        private val MEDIA_TYPE = MediaType.Companion.a("application/json; charset=UTF-8")
        private val UTF_8 = Charset.forName("UTF-8")
    }
}
