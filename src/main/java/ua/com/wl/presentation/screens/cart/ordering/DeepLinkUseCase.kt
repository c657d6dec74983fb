/*
 * Compares the held link with the checkout's shop and publishes on otherShop any shop link that
 * points elsewhere.
 */
package ua.com.wl.presentation.screens.cart.ordering

import app.shop.model.Shop
import deeplink.DeepLink
import deeplink.parseDeepLink
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The link the app was opened with ([link]), checked against the checkout's shop. */
class DeepLinkUseCase(var link: String? = null) {

    private val _otherShop = MutableSharedFlow<DeepLink.Shop>(replay = 1, extraBufferCapacity = 1)
    /** A shop the link names that is not the checkout's. */
    val otherShop: SharedFlow<DeepLink.Shop> = _otherShop

    fun checkDeepLink(shop: Shop) {
        // A null link, or one that parses to anything but a shop link, ends the check with nothing
        // sent.
        val linked = parseDeepLink(link) as? DeepLink.Shop ?: return
        if (linked.shopId != shop.id) _otherShop.tryEmit(linked)
    }
}
