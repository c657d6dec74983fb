package citymapper

import app.shop.ShopCityDto
import ua.com.wl.dlp.data.db.entities.shop.City

/** The shop's city as a row of the cities table; isNative comes from the caller (the profile's or the stored flag). */
fun ShopCityDto.toCity(isNative: Boolean): City = City(id, name, isNative)
