/*
 * Parses a receipt JSON with the app's Gson into OrderReceiptDto and checks that the snake_case
 * keys, the nested product and category, and the value types all come through.
 */
package app.order

import app.util.net.PageUrlParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** An order's receipt as the server sends it, read with the app's Gson down to each item's product and category. */
class OrderReceiptDtoTest {

    @Test
    fun readsTheItemsWithTheirProducts() {
        val receipt = PageUrlParser.createGson().fromJson(
            """{"total_price_in_money": "120.00", "total_price_in_bonuses": 15, "total_price_in_bonuses_money": "1.50",
                "items": [{"price": "60.00", "quantity": "2", "total_price": "120.00", "discount_price": null,
                  "cash_back_amount_in_bonuses": "3", "product": {"id": 7, "name": "Latte", "price": "60.00",
                  "photo": "l.png", "category": {"id": 2, "name": "Coffee"}}}]}""",
            OrderReceiptDto::class.java
        )
        // Bonuses arrive as a JSON number and are read as a Long, while money, quantity and
        // cash-back values stay strings.
        assertEquals(15L, receipt.totalPriceInBonuses)
        // The JSON items array fills productProductItems; single() also checks that no extra item
        // was created.
        val item = receipt.productProductItems!!.single()
        assertEquals("2", item.quantity)
        assertNull(item.discountPrice)
        assertEquals("3", item.cashBackAmountInBonuses)
        // The JSON photo key feeds product.imageUrl.
        assertEquals("l.png", item.product.imageUrl)
        assertEquals("Coffee", item.product.category.name)
    }
}
