/*
 * Supplies the injection graph's AnalyticsTracker and implements it by writing each tracked event
 * as one info-level logcat line. Every tracker method funnels into log, which drops null
 * parameters and appends the user id last once setUserId has stored one. The factory builds a
 * fresh tracker on every get, so a user id set on one instance is not seen by another.
 */
package app.tracking

import analytics.AnalyticsTracker
import android.util.Log
import dagger.internal.Factory

/**
 * The component's AnalyticsTracker. Firebase Analytics is not in the build (README: FirebaseEventLogger stays out), so
 * each event goes to the log under the tag "Analytics" with its Firebase event name and parameters.
 */
class AnalyticsTrackerFactory : Factory<AnalyticsTracker> {

    /**
     * Nothing is cached: each call returns a new tracker that starts with no user id.
     */
    override fun get(): AnalyticsTracker = LogAnalyticsTracker()

    object InstanceHolder {
        @JvmField
        val INSTANCE = AnalyticsTrackerFactory()
    }
}

/** Writes each event as Firebase would name it: "select_content item_id=3 content_type=News". */
class LogAnalyticsTracker : AnalyticsTracker {

    private var userId: String? = null

    /**
     * Example: addToCart(7, null) after setUserId("42") logs "add_to_cart item_id=7 user_id=42";
     * when no parameters remain, the empty text is dropped, so no double space appears.
     */
    private fun log(event: String, vararg params: Pair<String, Any?>) {
        val text = params.filter { it.second != null }.joinToString(" ") { "${it.first}=${it.second}" }
        Log.i("Analytics", listOfNotNull(event, text.ifEmpty { null }, userId?.let { "user_id=$it" }).joinToString(" "))
    }

    override fun earnVirtualCurrency(virtualCurrencyName: String?) = log("earn_virtual_currency", "virtual_currency_name" to virtualCurrencyName)
    override fun selectContent(contentId: Int, name: String) = log("select_content", "item_id" to contentId, "content_type" to name)
    override fun viewPromotion(promotionId: Int, name: String) = log("view_promotion", "promotion_id" to promotionId, "promotion_name" to name)
    override fun addToCart(itemId: Int, itemName: String?) = log("add_to_cart", "item_id" to itemId, "item_name" to itemName)
    override fun viewItem(itemId: Int, name: String) = log("view_item", "item_id" to itemId, "item_name" to name)
    override fun removeFromCart(itemId: Int, itemName: String?) = log("remove_from_cart", "item_id" to itemId, "item_name" to itemName)
    override fun tutorialComplete() = log("tutorial_complete")
    override fun viewItemList() = log("view_item_list")
    override fun tutorialBegin() = log("tutorial_begin")
    override fun signUp() = log("sign_up")
    override fun login() = log("login")
    /**
     * Passing null clears the id, so later lines carry no user_id.
     */
    override fun setUserId(userId: String?) {
        this.userId = userId
    }
}
