/*
 * Shows the divider view when isActive is true and hides it otherwise; nothing happens while
 * binding is null.
 */
package ua.com.wl.presentation.screens.home

import androidx.core.view.isVisible

class HomeFragmentAttachListeners16(private val homeFragment: HomeFragment) : (Boolean) -> Unit {

    override fun invoke(isActive: Boolean) {
        homeFragment.binding?.dividerView?.isVisible = isActive
    }

}
