/*
 * The serializer Jetpack DataStore uses to persist the paging keys proto message.
 */
package ua.com.wl.dlp.data.store.proto

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and writes the NextKeys message of paging_keys_data_store.pb (PagingKeysDataStore); an empty file gives the default instance.
 */
object PagingKeysDataStoreSerializer : Serializer<NextKeys> {
    /**
     * What DataStore hands out before anything has been written.
     */
    override val defaultValue: NextKeys = NextKeys.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): NextKeys =
        try {
            NextKeys.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // Parse errors become CorruptionException so that DataStore's corruption handling can
            // apply; other I/O errors propagate as they are.
            throw CorruptionException("Cannot read proto.", e)
        }

    override suspend fun writeTo(t: NextKeys, output: OutputStream) = t.writeTo(output)
}
