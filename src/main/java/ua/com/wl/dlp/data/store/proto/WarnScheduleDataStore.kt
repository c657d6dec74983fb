/*
 * Tracks per shop when a warning was last shown and decides whether another is due. isWarnDue
 * reads the stored timestamp, and updateLastWarnTimestamp stores the current time through
 * updateData, which restarts the wait for that shop.
 */
package ua.com.wl.dlp.data.store.proto

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class WarnScheduleDataStore(
    private val context: Context,
) {
    private val Context.dataStore: DataStore<ShopWarnTimestamps> by dataStore(
        fileName = "warn_schedule_data_store.pb",
        serializer = WarnScheduleDataStoreSerializer,
    )

    fun isWarnDue(shopId: Int): Boolean {
        // Blocks the calling thread until the stored data has been read.
        val lastWarnTimestamp = runBlocking(Dispatchers.IO) {
            context.dataStore.readWarnSchedule()
        }.getJallaLiaScheduleLastWarnTimestampOrDefault(shopId)

        if (lastWarnTimestamp == 0L) {
            return true // No warnings shown yet
        }

        val timeElapsed = System.currentTimeMillis() - lastWarnTimestamp
        val days = timeElapsed / (24 * 60 * 60 * 1000)
        val hours = timeElapsed / (60 * 60 * 1000)
        val minutes = timeElapsed / (60 * 1000)
        val seconds = timeElapsed / 1000

        // Whole minutes are truncated, so 1440 minutes is not due and 1441 is; a clock moved
        // backwards gives a negative gap and so false.
        return minutes > 24 * 60 // Show warning only once a day
    }

    suspend fun updateLastWarnTimestamp(shopId: Int) {
        context.dataStore.updateData {
            it.updateJallaLiaScheduleLastWarn(
                shopId = shopId,
                lastWarnTimestamp = System.currentTimeMillis(),
            )
        }
    }

}
