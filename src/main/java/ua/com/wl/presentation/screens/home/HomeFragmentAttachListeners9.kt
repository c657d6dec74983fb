package ua.com.wl.presentation.screens.home

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.play.core.assetpacks.c1_2
import io.uployal.pro.R

suspend fun HomeFragment.attachListeners9(view: View) {
    // Nothing happens if no controller resolves for the home destination.
    val navController = c1_2.g0(this, R.id.homeFragment) ?: return
    navController.navigate(ActionOnlyNavDirections(R.id.coupons))
}
