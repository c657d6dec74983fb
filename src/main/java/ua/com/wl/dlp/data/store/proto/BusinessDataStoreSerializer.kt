/*
 * The serializer Jetpack DataStore uses to persist the business info proto message.
 */
package ua.com.wl.dlp.data.store.proto

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and writes the BusinessInfo message of business_info_data_store.pb (BusinessDataStore); an empty file gives the default instance.
 */
object BusinessDataStoreSerializer : Serializer<BusinessInfo> {
    /**
     * DataStore returns this while the file does not exist yet.
     */
    override val defaultValue: BusinessInfo = BusinessInfo.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): BusinessInfo =
        try {
            BusinessInfo.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // A CorruptionException lets a configured corruption handler replace the data; without
            // a handler, the read fails.
            throw CorruptionException("Cannot read proto.", e)
        }

    override suspend fun writeTo(t: BusinessInfo, output: OutputStream) = t.writeTo(output)
}
