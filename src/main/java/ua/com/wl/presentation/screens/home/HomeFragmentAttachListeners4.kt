/*
 * On click, navigates from home to the news feed through the generated NewsFeedDirection action,
 * passing "shop" as its argument.
 */
package ua.com.wl.presentation.screens.home

import android.view.View
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R

class HomeFragmentAttachListeners4(private val fragment: HomeFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        val fragmentId = R.id.homeFragment
        fragment.findNavControllerSafely(fragmentId)
            ?.navigate(HomeFragmentDirections.NewsFeedDirection("shop"))
    }

}
