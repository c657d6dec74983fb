/*
 * Holds the one required navigation argument for the filter screen, a PromotionsRetailFilter, and
 * rebuilds it from a Bundle. fromBundle checks that the "filter" key exists, that the type can be
 * stored in a Bundle, and that the stored value is non-null, and it throws otherwise. Equality,
 * hash and string form depend on the filter alone, so two args with equal filters compare equal.
 */
package ua.com.wl.presentation.screens.promotions_retail.filter_retail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class PromotionsFilterRetailFragmentArgs(
    val filter: PromotionsRetailFilter
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionsFilterRetailFragmentArgs) return false
        if (filter != other.filter) return false
        return true
    }

    override fun hashCode(): Int {
        return filter.hashCode()
    }

    override fun toString(): String {
        return "PromotionsFilterRetailFragmentArgs(filter=$filter)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromotionsFilterRetailFragmentArgs {
            // The class loader is set so the Bundle can unparcel the custom filter type.
            bundle.classLoader = PromotionsFilterRetailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("filter")) {
                throw IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue")
            }
            // PromotionsRetailFilter implements Parcelable, so this check passes for it.
            if (!Parcelable::class.java.isAssignableFrom(PromotionsRetailFilter::class.java) &&
                !Serializable::class.java.isAssignableFrom(PromotionsRetailFilter::class.java)) {
                throw UnsupportedOperationException(PromotionsRetailFilter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // A key that is present but holds null is rejected here rather than stored.
            return PromotionsFilterRetailFragmentArgs(bundle.get("filter") as PromotionsRetailFilter?
            ?: throw IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
