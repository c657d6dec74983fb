/*
 * Returns a copy with the shop's last warning time set, replacing any earlier entry for that shop.
 */
package ua.com.wl.dlp.data.store.proto

internal suspend fun ShopWarnTimestamps.updateJallaLiaScheduleLastWarn(
    shopId: Int,
    lastWarnTimestamp: Long,
): ShopWarnTimestamps =
    toBuilder()
        .apply {
            mutableJallaLiaScheduleLastWarnTimestamp[shopId] = lastWarnTimestamp
        }
        .build()
