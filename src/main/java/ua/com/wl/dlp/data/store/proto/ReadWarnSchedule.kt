package ua.com.wl.dlp.data.store.proto

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first

// If there is no file, DataStore reads from Serializer.defaultValue().
internal suspend fun DataStore<ShopWarnTimestamps>.readWarnSchedule(): ShopWarnTimestamps =
    data.first()
