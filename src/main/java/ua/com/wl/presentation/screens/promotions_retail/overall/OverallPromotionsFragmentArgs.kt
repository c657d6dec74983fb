/*
 * Turns a navigation Bundle into a typed holder for the promo overall type. A missing key or a
 * null value throws IllegalArgumentException instead of using a default.
 */
package ua.com.wl.presentation.screens.promotions_retail.overall

import android.os.Bundle
import androidx.navigation.NavArgs

public data class OverallPromotionsFragmentArgs(
  public val promoOverallType: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OverallPromotionsFragmentArgs {
      // The class loader is set before any read so the Bundle can unparcel its values with this
      // module's classes.
      bundle.setClassLoader(OverallPromotionsFragmentArgs::class.java.classLoader)
      val __promoOverallType : String?
      if (bundle.containsKey("promo_overall_type")) {
        __promoOverallType = bundle.getString("promo_overall_type")
        if (__promoOverallType == null) {
          throw IllegalArgumentException("Argument \"promo_overall_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"promo_overall_type\" is missing and does not have an android:defaultValue")
      }
      return OverallPromotionsFragmentArgs(__promoOverallType)
    }
  }
}
