package app.model.order

/**
 * Category nested inside each order product; both fields are required and non-null.
 */
data class OrderProductCategoryDto(
    @ga.b_2("id") val id: Int,
    @ga.b_2("name") val name: String,
)
