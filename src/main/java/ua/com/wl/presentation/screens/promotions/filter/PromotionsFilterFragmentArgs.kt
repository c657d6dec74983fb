/*
 * Rebuilds navigation arguments for the promotions filter screen from a Bundle; fromBundle
 * requires a non-null PromotionsFilter under the key "filter" and throws on a missing, null or
 * unsupported value.
 */
package ua.com.wl.presentation.screens.promotions.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PromotionsFilterFragmentArgs(
    val filter: PromotionsFilter
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromotionsFilterFragmentArgs {
            // Setting the class loader first lets the bundle unparcel PromotionsFilter during the
            // key check.
            if (!bundle.apply { classLoader = PromotionsFilterFragmentArgs::class.java.classLoader }.containsKey("filter")) {
                throw IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue")
            }
            // The check is on the class, not on the stored value, so a wrongly typed stored value
            // fails at the cast instead.
            val value =
                if (Parcelable::class.java.isAssignableFrom(PromotionsFilter::class.java) ||
                    Serializable::class.java.isAssignableFrom(PromotionsFilter::class.java)
                ) {
                    bundle.get("filter") as PromotionsFilter?
                        ?: throw IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        PromotionsFilter::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            return PromotionsFilterFragmentArgs(value)
        }
    }
}
