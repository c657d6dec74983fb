/*
 * The serializer Jetpack DataStore uses to persist the shop warning timestamps proto message.
 */
package ua.com.wl.dlp.data.store.proto

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and writes the ShopWarnTimestamps message of warn_schedule_data_store.pb (WarnScheduleDataStore); an empty file gives the default instance.
 */
object WarnScheduleDataStoreSerializer : Serializer<ShopWarnTimestamps> {
    /**
     * Served until the first write creates the file, so readers never see a missing message.
     */
    override val defaultValue: ShopWarnTimestamps = ShopWarnTimestamps.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): ShopWarnTimestamps =
        try {
            ShopWarnTimestamps.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // A CorruptionException lets a corruption handler, if one is set, reset the stored
            // timestamps instead of failing every read.
            throw CorruptionException("Cannot read proto.", e)
        }

    override suspend fun writeTo(t: ShopWarnTimestamps, output: OutputStream) = t.writeTo(output)
}
