package converters

import app.shop2.ShopPermissions
import dto.LocationDto
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation

/** The shop's coordinates as stored (null when the response has none). */
fun LocationDto?.toShopLocation(): ShopLocation? = this?.let { ShopLocation(it.latitude, it.longitude) }

/** The shop's permissions from the response; without them the stored ones are kept. */
fun ShopPermissions?.toPermissions(oldPermissions: ShopPermissions? = null): ShopPermissions? = this ?: oldPermissions
