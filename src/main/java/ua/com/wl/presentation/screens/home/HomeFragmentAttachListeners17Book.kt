package ua.com.wl.presentation.screens.home

import android.os.Bundle
import com.google.android.play.core.assetpacks.c1_2
import io.uployal.pro.R

class HomeFragmentAttachListeners17Book(private val fragment: HomeFragment) : (() -> Unit) {

    override fun invoke() {
        val fragmentId = R.id.homeFragment
        // Navigation is skipped when g0 returns null.
        c1_2.g0(fragment, fragmentId)
            ?.navigate(R.id.book, Bundle())
    }

}
