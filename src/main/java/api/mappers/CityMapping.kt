package api.mappers

import ua.com.wl.dlp.data.db.entities.shop.City

/** The city from the server (the same class as the row) with the native flag the cache decides. */
fun City.toCity(isCityNative: Boolean): City = copy(isNative = isCityNative)
