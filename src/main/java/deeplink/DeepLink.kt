/*
 * Parses a link string into a DeepLink. The only kind produced is ShopDetails, taken from the
 * segment after shop or shops, or else from the shop_id query parameter.
 */
package deeplink

import android.net.Uri

/** A link the app was opened with that names something the app shows. */
sealed interface DeepLink {
    /** A shop's page: the start puts the consumer in the shop's city. */
    interface Shop : DeepLink {
        val shopId: Int
    }
}

/** The kinds of link the app reads. */
sealed class DeepLinkEnum : DeepLink {
    data class ShopDetails(val id: Int) : DeepLinkEnum(), DeepLink.Shop {
        /**
         * Exposes the id under the name DeepLink.Shop requires.
         */
        override val shopId get() = id
    }
}

/**
 * Reads a link such as `https://<host>/shop/42/` (or `shops`, or a `shop_id` query parameter) as the shop's page;
 * null for no link or one the app doesn't read.
 */
fun parseDeepLink(link: String?): DeepLink? {
    val uri = link?.let { runCatching { Uri.parse(it) }.getOrNull() } ?: return null
    val segments = uri.pathSegments.orEmpty()
    val index = segments.indexOfFirst { it == "shop" || it == "shops" }
    // The takeIf drops the segment when no shop or shops segment was found, because index -1 would
    // otherwise pick the first segment. A non-numeric id falls through to the query parameter.
    val id = segments.getOrNull(index + 1)?.takeIf { index >= 0 }?.toIntOrNull()
        ?: runCatching { uri.getQueryParameter("shop_id") }.getOrNull()?.toIntOrNull()
    return id?.let { DeepLinkEnum.ShopDetails(it) }
}
