/*
 * Builds navigation actions from the overall promotions screen. One action opens the filter with a
 * PromotionsRetailFilter and the other opens a single promotion. Each action pairs a destination
 * id with an argument Bundle that is built again each time it is read. The companion factories are
 * the entry points that return these actions.
 */
package ua.com.wl.presentation.screens.promotions_retail.overall

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.uployal.pro.R
import java.io.Serializable
import ua.com.wl.presentation.screens.promotions_retail.filter_retail.PromotionsRetailFilter

internal class OverallPromotionsFragmentDirections private constructor() {
  public data class Filter(
    public val filter: PromotionsRetailFilter
  ) : NavDirections {
    /**
     * Unlike Promotion's getter, this id is read once and stored when the instance is built.
     */
    public override val actionId: Int = R.id.filter

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs at runtime on the filter's class. A type that implements both interfaces
        // is stored as Parcelable. A type that implements neither throws only when arguments is
        // read, not when the action is built.
        if (Parcelable::class.java.isAssignableFrom(PromotionsRetailFilter::class.java)) {
          result.putParcelable("filter", this.filter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromotionsRetailFilter::class.java)) {
          result.putSerializable("filter", this.filter as Serializable)
        } else {
          throw UnsupportedOperationException("${PromotionsRetailFilter::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class Promotion(
    public val promotionId: Int,
    public val shopId: Int,
    public val isCartEnabled: Boolean,
    public val isPreOrderAllowed: Boolean
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.promotion

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These key names are part of the contract, so a destination reading these arguments has
        // to use the same strings.
        result.putInt("promotion_id", this.promotionId)
        result.putInt("shop_id", this.shopId)
        result.putBoolean("is_cart_enabled", this.isCartEnabled)
        result.putBoolean("is_pre_order_allowed", this.isPreOrderAllowed)
        return result
      }
  }

  /**
   * Each call returns a new data-class action, so two actions with equal arguments compare equal.
   */
  public companion object {
    // The names OverallPromotionsFragment calls.
    public fun promotionAction(promotionId: Int, shopId: Int, isCartEnabled: Boolean, isPreOrderAllowed: Boolean) =
      Promotion(promotionId, shopId, isCartEnabled, isPreOrderAllowed)
    public fun filterAction(filter: PromotionsRetailFilter) = Filter(filter)
  }
}
