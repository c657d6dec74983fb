/*
 * Describes one menu entry as fixed values that are gathered by a mutable Builder. Each
 * lambda-taking setter runs its lambda once and stores the result, and any field that is never set
 * stays null.
 */
package app.menu

import android.view.MenuItem
import android.view.View

class MenuItemConfig(
    val iconRes: Int?,
    val titleRes: Int?,
    val summaryRes: Int?,
    val text: String?,
    val enabled: Boolean,
    val clickListener: View.OnClickListener?,
    val selectedListener: ((MenuItem) -> Boolean)?,
    subItems: ArrayList<Int>
) {
    /**
     * Exposes the builder's list through the read-only List type without copying it.
     */
    val subItems: List<Int> = subItems

    class Builder {
        var iconRes: Int? = null
        var titleRes: Int? = null
        var summaryRes: Int? = null
        var text: String? = null
        /**
         * Defaults to false, so an item counts as disabled unless the builder assigns true.
         */
        var enabled: Boolean = false
        var clickListener: View.OnClickListener? = null
        var selectedListener: ((MenuItem) -> Boolean)? = null
        val subItems: ArrayList<Int> = ArrayList()

        fun iconRes(init: () -> Int) {
            iconRes = init.invoke()
        }

        fun titleRes(init: () -> Int) {
            titleRes = init.invoke()
        }

        fun summaryRes(init: () -> Int) {
            summaryRes = init.invoke()
        }

        fun text(init: () -> String) {
            text = init.invoke()
        }

        fun clickListener(init: () -> View.OnClickListener) {
            clickListener = init.invoke()
        }
    }
}
