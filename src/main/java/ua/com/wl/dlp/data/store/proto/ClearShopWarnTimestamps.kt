/*
 * Returns a copy of the timestamps with every field reset to defaults.
 */
package ua.com.wl.dlp.data.store.proto

internal suspend fun ShopWarnTimestamps.clearShopWarnTimestamps(): ShopWarnTimestamps =
    toBuilder().clear().build()
