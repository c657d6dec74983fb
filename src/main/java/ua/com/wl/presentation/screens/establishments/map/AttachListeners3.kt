package ua.com.wl.presentation.screens.establishments.map

import android.view.View
import com.google.android.play.core.assetpacks.c1_2
import io.uployal.pro.R
import ua.com.wl.presentation.screens.establishments.ShopDirections

internal fun MapFragment.attachListeners3(view: View) {
 // With no selected marker, nothing navigates; the selected id goes straight into ShopDirections.
 selectedMarkerId?.let { shopId ->
  c1_2.g0(this, R.id.establishmentsFragment)?.navigate(
   ShopDirections(
    shopId
   )
  )
 }
}
