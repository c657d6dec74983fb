/*
 * Acts once a NavController is delivered, choosing what to do from a notification type. invoke
 * maps notificationType, and sometimes clickAction, to a list of destination ids. It passes those
 * ids, with extras or null, to c1_2.L0. Afterwards it detaches every observer of liveNavController
 * owned by the activity, so later controller updates no longer reach it.
 */
package ua.com.wl.presentation.screens.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity as h_2
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import com.google.android.play.core.assetpacks.c1_2
import io.uployal.pro.R

internal class MainRouteNavigation(
	private val notificationType: String?,
	private val extras: Bundle?,
	private val clickAction: String?,
	private val liveNavController: LiveData<NavController>,
	private val activity: h_2,
) : (NavController) -> Unit {

	override fun invoke(controller: NavController) {
		try {

			// A null or unlisted notificationType matches no branch, so nothing is passed on, but
			// the observers are still removed.
			when (notificationType) {
				"friend_invitation" -> c1_2.L0(
					controller,
					listOf(R.id.inviteFragment),
					null
				)

				"cash_back", "bonuses_reward", "show_qr_code", "shop_reward" -> {

					// For these four types, a block or unblock action goes to c1_2.a1 instead of
					// the transactions history destination.
					if (clickAction == "YOU_BLOCKED" || clickAction == "YOU_UNBLOCKED")
						c1_2.a1(controller)
					else c1_2.L0(
						controller,
						listOf(R.id.transactionsHistory),
						null
					)
				}

				"show_offer" -> c1_2.L0(
					controller,
					listOf(R.id.offer),
					extras
				)

				"show_shop" -> c1_2.L0(
					controller,
					listOf(
						R.id.action_global_establishments,
						R.id.shop
					),
					extras
				)

				"show_promotion" -> c1_2.L0(
					controller,
					listOf(R.id.promotion),
					extras
				)

				"show_coupon" -> c1_2.L0(
					controller,
					listOf(
						R.id.coupons,
						R.id.coupon
					),
					extras
				)

				"rank_reached" -> c1_2.L0(
					controller,
					listOf(R.id.ranks),
					null
				)

				"new_order" -> c1_2.L0(
					controller,
					listOf(R.id.order),
					extras
				)

				"show_charity" -> c1_2.L0(
					controller,
					listOf(
						R.id.socialProjects,
						R.id.socialProjectDetail
					),
					extras
				)

				"show_news_item" -> c1_2.L0(
					controller,
					listOf(
						R.id.newsFeed,
						R.id.article
					),
					extras
				)

				"show_notification" -> {
					// Any other clickAction for show_notification does nothing beyond the observer
					// cleanup.
					if (clickAction == "NOTIFICATIONS_CATEGORY")
						c1_2.L0(
							controller,
							listOf(R.id.action_global_notifications_history),
							null
						)

				}
			}
		} finally {
			// This sits in finally, so observers are dropped even when a branch throws.
			liveNavController.removeObservers(activity)
		}
	}

}
