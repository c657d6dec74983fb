/*
 * Formats a shop-reward notification body from the first two localization arguments in order;
 * later entries are ignored, and fewer than two throw IndexOutOfBoundsException.
 */
package ua.com.wl.presentation.screens.history.notifications

import android.content.Context
import io.uployal.pro.R

private class NotificationBodyShopReward(private val context: Context) : (List<String>) -> String {
    override fun invoke(locArgs: List<String>) = context.getString(R.string.MESSAGE_SHOP_REWARD_ARGS, locArgs[0], locArgs[1])
}

/** The formatter under the name the notifications list calls. */
internal fun shopRewardBody(context: Context): (List<String>) -> String = NotificationBodyShopReward(context)
