package app.util.net

import android.net.Uri

internal object TableCodeParser {
    // Shop id comes from the second path segment, table number from the "table_number" query parameter
    fun parseTableCode(rawValue: String?): TableIdentifier.TableCode? =
        rawValue?.let {
            Uri.parse(it)
        }?.takeIf {
            // Both "shops" and "menu" must appear as path segments, in any position.
            it.pathSegments.run {
                contains("shops") && contains("menu")
            }
        }?.run {
            // For "/shops/12/menu?table_number=5" this gives TableCode(12, "5"). A non-numeric
            // segment or a missing table_number gives null.
            pathSegments.getOrNull(1)?.toIntOrNull()?.let { shopId ->
                getQueryParameter("table_number")?.let { tableNumber ->
                    TableIdentifier.TableCode(shopId, tableNumber)
                }
            }
        }
}
