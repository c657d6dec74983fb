/*
 * Feeds link strings to TableCodeParser.parseTableCode. A menu link with a numeric shop id and a
 * table_number yields a TableCode; a missing table number, a non-numeric id or another path yields
 * null.
 */
package app.util.net

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A scanned table QR code: shop id from the path, table number from the query. */
@RunWith(RobolectricTestRunner::class)
class TableCodeParserTest {

    @Test
    fun menuLinkGivesShopAndTable() {
        // The shop id comes back as a number and the table number as text.
        assertEquals(
            TableIdentifier.TableCode(12, "5"),
            TableCodeParser.parseTableCode("https://host/shops/12/menu?table_number=5")
        )
    }

    @Test
    fun otherLinksGiveNothing() {
        assertNull(TableCodeParser.parseTableCode("https://host/shops/12/menu"))
        assertNull(TableCodeParser.parseTableCode("https://host/shops/x/menu?table_number=5"))
        assertNull(TableCodeParser.parseTableCode("https://host/offers/12?table_number=5"))
    }
}
