/*
 * Supplies the menu resource id inflated into the home toolbar.
 */
package ua.com.wl.presentation.screens.home

import io.uployal.pro.R

object ToolbarMenuResource : () -> Int {
    override fun invoke(): Int = R.menu.menu_main
}
