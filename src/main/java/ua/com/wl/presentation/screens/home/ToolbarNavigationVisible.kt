/*
 * Always reports that the home toolbar navigation should be visible.
 */
package ua.com.wl.presentation.screens.home

object ToolbarNavigationVisible : () -> Boolean {
    override fun invoke(): Boolean = true
}
