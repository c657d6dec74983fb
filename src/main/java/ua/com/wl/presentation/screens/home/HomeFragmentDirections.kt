/*
 * Builds typed navigation actions for leaving the home screen. Each nested data class pairs one
 * destination id with the arguments that destination carries, and exposes them through the
 * NavDirections contract. A caller creates an instance, for example Article(42), and passes it to
 * a NavController, which reads actionId and then arguments.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.pro.R

class HomeFragmentDirections private constructor() {
    data class NewsFeed(
        val source: String = "city"
    ) : NavDirections {
        override val actionId: Int = R.id.newsFeed

        /**
         * Built anew on each read, so the Bundle always matches the current property values. With
         * the default, source is "city".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("source", this.source)
                return result
            }
    }

    data class Article(
        val newsItemId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.article

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("news_item_id", this.newsItemId)
                return result
            }
    }

    data class OverallPromotions(
        val promoOverallType: String
    ) : NavDirections {
        override val actionId: Int = R.id.overallPromotions

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("promo_overall_type", this.promoOverallType)
                return result
            }
    }

    data class Coupon(
        val couponId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.coupon

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("coupon_id", this.couponId)
                return result
            }
    }

    companion object Actions
}
