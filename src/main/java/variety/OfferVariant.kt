package variety

import category.ProductCategory
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType

/**
 * What an offer sells (the offers table's variant_* columns): a product or a trade item.
 */
data class OfferVariant(
    @JvmField val id: Int?,
    @JvmField val type: OfferVariantType?,
    @JvmField val discountPrice: String?,
    @JvmField val productName: String?,
    @JvmField val productPrice: String?,
    @JvmField val productImageUrl: String?,
    @JvmField val productCategory: ProductCategory?,
    @JvmField val tradeItemPriceInMoney: String?,
    @JvmField val tradeItemPriceInBonuses: Long?,
    @JvmField val tradeItemCashBackPercentage: Int?
) {
    /** The table keeps one image per variant (variant_product_img_url); a trade item shows it too. */
    val tradeItemImageUrl: String? get() = productImageUrl

    /** An image with the price drawn on it; the offers table has no column for it, so a stored variant has none. */
    var imageWithPrice: String? = null
}
