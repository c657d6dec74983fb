package app.model.order

/**
 * Price stays the string as received; only the image URL may be absent.
 */
data class OrderProductDto(
    @ga.b_2("id") val id: Int,
    @ga.b_2("name") val name: String,
    @ga.b_2("price") val price: String,
    @ga.b_2("photo") val imageUrl: String?,
    @ga.b_2("category") val category: app.model.order.OrderProductCategoryDto,
)
