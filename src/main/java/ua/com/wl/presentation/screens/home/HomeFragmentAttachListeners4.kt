package ua.com.wl.presentation.screens.home

import android.view.View
import com.google.android.play.core.assetpacks.c1_2
import io.uployal.pro.R

class HomeFragmentAttachListeners4(private val fragment: HomeFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        val fragmentId = R.id.homeFragment
        // Always passes "shop" to the news feed, and does nothing when g0 returns null.
        c1_2.g0(fragment, fragmentId)
            ?.navigate(HomeFragmentDirections.NewsFeedDirection("shop"))
    }

}
