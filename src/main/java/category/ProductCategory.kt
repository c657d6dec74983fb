package category

/**
 * The category of an offer's product (the offers table's variant_product_category_* columns).
 */
data class ProductCategory(
    @JvmField val id: Int?,
    @JvmField val parentId: Int?,
    @JvmField val name: String?
)
