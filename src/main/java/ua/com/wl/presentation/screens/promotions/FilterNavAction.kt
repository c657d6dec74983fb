/*
 * Builds the navigation directions that carry a PromotionsRetailFilter to the destination with id
 * R.id.filter. The filter is stored in a Bundle under the "filter" key, and the Bundle is rebuilt
 * each time arguments is read.
 */
package ua.com.wl.presentation.screens.promotions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.uployal.pro.R
import java.io.Serializable
import ua.com.wl.presentation.screens.promotions_retail.filter_retail.PromotionsRetailFilter

data class FilterNavAction(val filter: PromotionsRetailFilter) : NavDirections {

    override val actionId: Int = R.id.filter

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the declared class, not the instance, so every instance takes
            // the same branch. A class that is both Parcelable and Serializable is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(PromotionsRetailFilter::class.java)) {
                result.putParcelable("filter", filter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PromotionsRetailFilter::class.java)) {
                result.putSerializable("filter", filter as Serializable)
            } else {
                // This is thrown on each read of arguments, not when the action is built.
                throw UnsupportedOperationException(PromotionsRetailFilter::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String {
        return "Filter(filter=$filter)"
    }
}
