package orderinfo

/**
 * The orders table's shop_* columns.
 */
data class ShopEntity(
    @JvmField val id: Int?,
    @JvmField val name: String?,
    @JvmField val address: String?,
    @JvmField val thumbLogoUrl: String?
)
