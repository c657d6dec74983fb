/*
 * Sealed identifier of a table; TableCode pairs a shop id with a table number.
 */
package app.util.net

sealed class TableIdentifier {
    data class TableCode(val shopId: Int, val tableNumber: String) : TableIdentifier()
}
