/*
 * Declares the eleven event calls an implementation must supply, plus setUserId, and adds default
 * methods that turn the screens' own call names into those events. Several screen names land on
 * one event: addToCart, for example, is reached from trackIncrease, trackPreOrderIncrement and
 * logAddToCart alike. The defaults also adapt arguments. Nullable names become empty strings where
 * the event takes a non-null String, and the promotion's shop id is sent as text.
 */
package analytics

import androidx.fragment.app.Fragment

/**
 * The app's analytics events. The logger implements the events themselves; the screens' calls,
 * under the names the screens use, reach them through the defaults below.
 */
interface AnalyticsTracker {

    fun earnVirtualCurrency(virtualCurrencyName: String?)

    fun selectContent(contentId: Int, name: String)

    fun viewPromotion(promotionId: Int, name: String)

    fun addToCart(itemId: Int, itemName: String?)

    fun viewItem(itemId: Int, name: String)

    fun removeFromCart(itemId: Int, itemName: String?)

    fun tutorialComplete()

    fun viewItemList()

    fun tutorialBegin()

    fun signUp()

    fun login()

    /** Ties the events that follow to the consumer (their card number). */
    fun setUserId(userId: String?)

    // The screens' names

    fun trackSignUp() = signUp()

    fun trackSignIn() = login()

    /**
     * A null offer name is sent as "", since viewItem takes a non-null name.
     */
    fun trackOfferView(offerId: Int, name: String?) = viewItem(offerId, name.orEmpty())

    fun trackArticleView(articleId: Int, title: String?) = selectContent(articleId, title.orEmpty())

    /** Bonuses earned by viewing an article: the virtual currency event, named after the article. */
    fun trackShopName(name: String?) = earnVirtualCurrency(name)

    /** The promotion screen passes the promotion's shop, sent as the promotion's name. */
    fun trackPromotion(promotionId: Int?, shopId: Int?) {
        // A null promotionId sends nothing; shopId 42 is sent as "42" and a null shopId as "".
        if (promotionId != null) viewPromotion(promotionId, shopId?.toString().orEmpty())
    }

    /** One more of an offer in the cart (pre-order). */
    fun trackIncrease(offerId: Int, name: String?) = addToCart(offerId, name)

    fun trackPreOrderIncrement(offerId: Int, name: String?) = addToCart(offerId, name)

    fun logAddToCart(offerId: Int, name: String?) = addToCart(offerId, name)

    /** One less of an offer in the cart (pre-order). */
    fun trackDecrease(offerId: Int, name: String?) = removeFromCart(offerId, name)

    fun trackPreOrderDecrement(offerId: Int, name: String?) = removeFromCart(offerId, name)

    fun logRemoveFromCart(offerId: Int, name: String?) = removeFromCart(offerId, name)

    /** A list screen (offers, promotions) was shown. */
    fun trackScreenView() = viewItemList()

    /**
     * The fragment is not read, so every screen logs the same list-view event.
     */
    fun logScreenView(screen: Fragment) = viewItemList()

    /** The onboarding pager opened and left (its last page, or skipped). */
    fun onboardingStarted() = tutorialBegin()

    fun onboardingFinished() = tutorialComplete()
}
