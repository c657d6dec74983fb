package ua.com.wl.presentation.screens.home

import android.os.Bundle
import android.view.View
import com.google.android.play.core.assetpacks.c1_2
import io.uployal.pro.R

suspend fun HomeFragment.attachListeners6(view: View) {
    // Returns without navigating when no controller is found for the home destination.
    val navController = c1_2.g0(this, R.id.homeFragment) ?: return
    navController.navigate(R.id.promotions, Bundle())
}
