/*
 * Sends the app's tracking calls to the FirebaseAnalytics instance held in analytics. Methods that
 * carry data build their parameters with a BundleBuilder, turning integer ids into strings and
 * pairing them with Firebase's standard parameter keys. They then pass the cast Bundle and a
 * Firebase event constant to analytics.a. Events with no data pass null in place of a bundle. The
 * only state shared across calls is that one analytics instance.
 */
package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import params.BundleBuilder

class FirebaseEventLogger : AnalyticsTracker {

    /**
     * Set once when the logger is constructed, through the Firebase ktx accessor; every method
     * below uses this same instance.
     */
    val analytics: FirebaseAnalytics = Firebase.analytics

    override fun earnVirtualCurrency(virtualCurrencyName: String?) {
        val b = BundleBuilder(10)
        // This key is a literal string rather than a FirebaseAnalytics.Param constant, and a null
        // currency name goes to putString unchanged.
        b.putString("virtual_currency_name", virtualCurrencyName)
        analytics.a(b.bundle as Bundle, FirebaseAnalytics.Event.EARN_VIRTUAL_CURRENCY)
    }

    override fun selectContent(contentId: Int, name: String) {
        val b = BundleBuilder(10)
        // Ids go out as strings, so contentId 42 becomes the ITEM_ID value "42".
        b.putString(FirebaseAnalytics.Param.ITEM_ID, contentId.toString())
        b.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        analytics.a(b.bundle as Bundle, FirebaseAnalytics.Event.SELECT_CONTENT)
    }

    override fun viewPromotion(promotionId: Int, name: String) {
        val b = BundleBuilder(10)
        // Promotions use the PROMOTION_ID and PROMOTION_NAME keys rather than the item keys used
        // by the cart and view methods.
        b.putString(FirebaseAnalytics.Param.PROMOTION_ID, promotionId.toString())
        b.putString(FirebaseAnalytics.Param.PROMOTION_NAME, name)
        analytics.a(b.bundle as Bundle, FirebaseAnalytics.Event.VIEW_PROMOTION)
    }

    override fun addToCart(itemId: Int, itemName: String?) {
        val b = BundleBuilder(10)
        b.putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
        // Unlike viewItem, the name here may be null, and removeFromCart accepts a null name the
        // same way.
        b.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        analytics.a(b.bundle as Bundle, FirebaseAnalytics.Event.ADD_TO_CART)
    }

    override fun viewItem(itemId: Int, name: String) {
        val b = BundleBuilder(10)
        b.putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
        b.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        analytics.a(b.bundle as Bundle, FirebaseAnalytics.Event.VIEW_ITEM)
    }

    override fun removeFromCart(itemId: Int, itemName: String?) {
        val b = BundleBuilder(10)
        b.putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
        b.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        analytics.a(b.bundle as Bundle, FirebaseAnalytics.Event.REMOVE_FROM_CART)
    }

    override fun tutorialComplete() {
        // These parameterless events pass null where the other methods pass a bundle.
        analytics.a(null, FirebaseAnalytics.Event.TUTORIAL_COMPLETE)
    }

    override fun viewItemList() {
        analytics.a(null, FirebaseAnalytics.Event.VIEW_ITEM_LIST)
    }

    override fun tutorialBegin() {
        analytics.a(null, FirebaseAnalytics.Event.TUTORIAL_BEGIN)
    }

    override fun signUp() {
        analytics.a(null, FirebaseAnalytics.Event.SIGN_UP)
    }

    override fun login() {
        analytics.a(null, FirebaseAnalytics.Event.LOGIN)
    }
}
