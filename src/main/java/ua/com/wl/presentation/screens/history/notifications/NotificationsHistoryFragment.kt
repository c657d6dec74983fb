/*
 * Shows the notifications history in Compose and, when a notification is picked, opens the screen
 * that notification refers to. The fragment builds its view model from an injected factory and
 * draws a toolbar whose back arrow navigates up. It hands a navigate callback to
 * NotificationsHistoryScreen. That callback runs in a coroutine tied to the fragment and works in
 * two steps: it maps the notification's push type, and sometimes its type string, to a
 * NotificationOverallType, then maps that to a navigation direction built from ids in the
 * notification's data. The private extension properties and PushTypeEnum at the end give the push
 * types and data fields the names this mapping reads.
 */
package ua.com.wl.presentation.screens.history.notifications

import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import annotations.Screen
import app.notification.NotificationData
import app.notifications.NotificationResponse
import io.uployal.pro.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.toolbarContent
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.extensions.lifecycle.fragmentScope as lifecycleCoroutineScope
import ua.com.wl.core.extensions.navigation.currentNavDestination
import ua.com.wl.core.extensions.navigation.labelText
import ua.com.wl.core.extensions.navigation.safeNavController
import ua.com.wl.data.extensions.NotificationOverallType
import ua.com.wl.dlp.data.db.entities.embedded.history.notifications.PushType

@Screen
class NotificationsHistoryFragment :
    ComposeFragment<NotificationsHistoryFragmentVM>(),
    ContainerHolder {

    /**
     * Must be injected before createViewModel runs. ViewModelProvider scoped to this fragment
     * returns the same view model instance for as long as the fragment's view model store lives.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createViewModel(): NotificationsHistoryFragmentVM {
        return ViewModelProvider(this, viewModelFactory).get(NotificationsHistoryFragmentVM::class.java)
    }

    override fun getToolbarContent(): MenuItemConfig {
        return toolbarContent {
            iconRes = { R.drawable.ic_nav_back }
            // The title comes from the current destination's label and is null when there is no
            // current destination.
            text = {
                currentNavDestination()?.labelText()
            }
            clickListener = {
                View.OnClickListener {
                    findNavController().navigateUp()
                }
            }
        }
    }

    @Composable
    override fun Content() {
        // Until a view model is available, the content renders nothing.
        val viewModel = viewModel ?: return
        NotificationsHistoryScreen(
            viewModel = viewModel,
            navigate = { notification ->
                lifecycleCoroutineScope.launch {
                    val notificationDataType = notification.data.pushType
                    // PushTypeEnum entries are plain vals, so this when compares by equality, in
                    // order. Push types not listed fall to the else branch, where only the type
                    // string "notify_pre_order_was_payment_online" yields a target and any other
                    // string gives null.
                    val notificationType = when (notificationDataType) {
                        PushTypeEnum.Booking -> NotificationOverallType.BOOKING
                        PushTypeEnum.Bonus -> NotificationOverallType.SHOP
                        PushTypeEnum.Charity -> NotificationOverallType.CHARITY
                        PushTypeEnum.Coupon -> NotificationOverallType.COUPON
                        PushTypeEnum.Invite -> NotificationOverallType.FRIEND_INVITATION
                        PushTypeEnum.Offer -> NotificationOverallType.OFFER
                        PushTypeEnum.Order -> NotificationOverallType.PRE_ORDER
                        PushTypeEnum.News -> NotificationOverallType.ARTICLE
                        PushTypeEnum.OrderRate -> NotificationOverallType.ORDER_RATE
                        PushTypeEnum.Promo -> NotificationOverallType.PROMO
                        PushTypeEnum.Rank -> NotificationOverallType.RANK
                        // Service pushes split on the type string. For example, a
                        // "notify_consumer_was_blocked" notification becomes CARD and opens
                        // CardDirection(true), while any other service type opens the transactions
                        // history.
                        PushTypeEnum.Service -> when (notification.type) {
                            "notify_consumer_was_blocked",
                            "notify_consumer_was_unblocked"
                            -> NotificationOverallType.CARD
                            else -> NotificationOverallType.TRANSACTIONS_HISTORY
                        }
                        else -> {
                            when (notification.type) {
                                "notify_pre_order_was_payment_online" -> NotificationOverallType.PRE_ORDER
                                else -> null
                            }
                        }
                    }

                    // Most branches use !! on their id, so a notification of that kind must carry
                    // the id or a NullPointerException is thrown in the coroutine. A null
                    // notificationType falls to else, and directions is null.
                    val directions = when (notificationType) {
                        NotificationOverallType.COUPON -> {
                            val id = notification.data.couponId!!

                            NotificationsHistoryDirections.CouponDirection(id)
                        }
                        NotificationOverallType.CARD -> {
                            NotificationsHistoryDirections.CardDirection(true)
                        }
                        NotificationOverallType.OFFER -> {
                            val offerId = notification.data.offerId!!
                            // When fetchShop gives no shop, the direction gets shop id 0.
                            val shopId = viewModel.fetchShop()?.id ?: 0
                            NotificationsHistoryDirections.OfferDirection(offerId, shopId)
                        }
                        NotificationOverallType.PROMO -> {
                            val promoId = notification.data.promoId!!
                            val shopId = viewModel.fetchShop()?.id ?: 0
                            NotificationsHistoryDirections.PromoDirection(promoId, shopId)
                        }
                        NotificationOverallType.ARTICLE -> {
                            val id = notification.data.articleId!!

                            NotificationsHistoryDirections.ArticleDirection(id)
                        }
                        NotificationOverallType.SHOP -> {
                            val id = notification.data.shopId!!

                            NotificationsHistoryDirections.ShopDirection(id)
                        }
                        NotificationOverallType.TRANSACTIONS_HISTORY -> {
                            NotificationsHistoryDirections.TransactionsHistoryAction()
                        }
                        NotificationOverallType.FRIEND_INVITATION -> {
                            NotificationsHistoryDirections.ActionGoToInvite()
                        }
                        NotificationOverallType.CHARITY -> {
                            // A charity notification without an id ends the coroutine with no
                            // navigation; rank does the same below.
                            val id = notification.data.socialProjectId ?: return@launch

                            NotificationsHistoryDirections.SocialProjectDetailDirection(id)
                        }
                        NotificationOverallType.RANK -> {
                            val rank = notification.data.rankId ?: return@launch

                            NotificationsHistoryDirections.RanksDirection(rank)
                        }
                        NotificationOverallType.BOOKING -> {
                            val id = notification.data.bookingId!!

                            NotificationsHistoryDirections.BookingDirection(id, false)
                        }
                        NotificationOverallType.PRE_ORDER -> {
                            val id = notification.data.preOrderId!!

                            NotificationsHistoryDirections.PreOrderDirection(id)
                        }
                        NotificationOverallType.ORDER_RATE -> {
                            val id = notification.data.orderRateId!!

                            NotificationsHistoryDirections.RateOrderDirection(id)
                        }
                        else -> null
                    }

                    // Navigation happens only when a direction was chosen and safeNavController,
                    // given this fragment's destination id, returns a controller.
                    directions?.let {
                        safeNavController(R.id.notificationsFragment)?.navigate(directions)
                    }
                }
            }
        )
    }

}

// The notification's data under the names this screen reads (NotificationData's push type, promotion, charity and
// rate ids).
private val NotificationResponse.data get() = notificationData
private val NotificationData.pushType get() = type
private val NotificationData.promoId get() = promotionId
private val NotificationData.socialProjectId get() = charityId
private val NotificationData.orderRateId get() = orderId

// The stored push types (PushType) under the names this screen uses: a bonus push is the shop's (it opens the shop),
// a service push the bonuses rewarded (it opens the transactions history, or the card when the consumer was blocked
// or unblocked), an order push the pre-order's, an order rate push the order's (its rate id).
private object PushTypeEnum {
    /**
     * Because the when above takes the first equal entry, two names holding the same PushType
     * would make the later branch unreachable.
     */
    val Booking = PushType.BOOKING
    val Bonus = PushType.SHOP
    val Charity = PushType.CHARITY
    val Coupon = PushType.COUPON
    val Invite = PushType.FRIEND_INVITATION
    val Offer = PushType.OFFER
    val Order = PushType.PRE_ORDER
    val News = PushType.ARTICLE
    val OrderRate = PushType.ORDER
    val Promo = PushType.PROMOTION
    val Rank = PushType.RANK
    val Service = PushType.BONUSES_REWARD
}
