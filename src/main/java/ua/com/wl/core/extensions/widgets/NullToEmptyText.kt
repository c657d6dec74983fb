/*
 * Function object that returns a query unchanged, or an empty string for null.
 */
package ua.com.wl.core.extensions.widgets

internal object NullToEmptyText : (String?) -> String {
    override fun invoke(query: String?): String {
        return query ?: ""
    }
}
