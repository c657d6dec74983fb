/*
 * Shows the user's notification history as a paged, pull-to-refresh list of cards.
 * NotificationsHistoryScreen collects the view model's paging flow and copies each change of its
 * load state into viewModel.shopState. It then observes that state back as LiveData, which tells
 * PaginationStateScreen what to draw. NotificationsPagingList draws the loaded items as
 * notification cards or date separators, plus a spinner while another page loads. ListItem maps
 * each notification's push type to an icon, a title and a body, built from string resources and
 * the notification's arguments. The private helpers at the end supply the type lookup and the time
 * formatting that ListItem uses.
 */
package ua.com.wl.presentation.screens.history.notifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asLiveData
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import io.uployal.pro.R
import kotlinx.coroutines.delay
import app.notifications.NotificationResponse
import app.util.ResourceUtils
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.paging.toUiState
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.embedded.history.notifications.PushTypeEnum
import ua.com.wl.presentation.compose.mediumGreyTextStyle
import ua.com.wl.presentation.compose.mediumPrimaryTextStyle
import ua.com.wl.presentation.compose.noRippleClickable
import ua.com.wl.presentation.compose.smallGreyTextStyle
import ua.com.wl.presentation.compose.state_screen_utils.PaginationStateScreen
import ua.com.wl.presentation.screens.history.SeparatorItem
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.DateFormatter

/**
 * Screen entry point: holds the paging items and the refresh flag, and stacks the refresh
 * indicator over the state-driven content inside one Box.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NotificationsHistoryScreen(
    viewModel: NotificationsHistoryFragmentVM,
    navigate: (NotificationResponse) -> Unit
) {
    // The context argument sets where the paging flow is collected; the resulting LazyPagingItems
    // is what both the list and the load-state effect below read.
    val pagingData = viewModel.pagingData.collectAsLazyPagingItems(
        context = CoroutineDefaults.ioDispatcher
    )

    val viewModelScope = viewModel.viewModelContext
    // Keyed on loadState, so the effect restarts on every refresh, prepend or append state change.
    // Each run writes the mapped UI state into viewModel.shopState, the single source
    // PaginationStateScreen reads.
    LaunchedEffect(key1 = pagingData.loadState) {
        viewModel.shopState.value = pagingData.loadState.toUiState(null)
    }

    // shopState is turned into LiveData inside the view model's context and observed as Compose
    // state. Each write made by the effect above therefore recomposes this screen with the new
    // paging state.
    val shopState by viewModel.shopState.asLiveData(viewModelScope).observeAsState()

    // rememberSaveable keeps the flag across configuration changes. The indicator's spinning is
    // driven only by this flag, not by the paging load state.
    val isRefreshing = rememberSaveable {
        mutableStateOf(false)
    }

    // The callback raises the flag, asks the paging items to reload from the first page, and
    // lowers the flag again within the same call.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing.value,
        onRefresh = {
            isRefreshing.value = true
            pagingData.refresh()
            isRefreshing.value = false
        }
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        // Shows the empty message and stub image, or the content, according to shopState. The
        // content itself draws nothing while no items are loaded, so an empty list adds no rows of
        // its own.
        PaginationStateScreen(
            emptyScreenMessage = stringResource(R.string.NO_NOTIFICATIONS_TITLE),
            emptyScreenStub = painterResource(R.drawable.ic_stub_empty_notifications_history),
            pagingState = shopState,
            content = {
                if (pagingData.itemCount != 0) {
                    val viewConfigurator = viewModel.configurator
                    NotificationsPagingList(
                        pagingData = pagingData,
                        configurator = viewConfigurator,
                        navigate = navigate
                    )
                }
            }
        )

        // Declared after the content so it draws on top of it, pinned to the Box's top centre.
        PullRefreshIndicator(
            refreshing = isRefreshing.value,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Lays out the paged items in one scrolling column. Each index becomes a notification card or a
 * date separator, followed by an optional loading row and a fixed bottom spacer.
 */
@Composable
fun NotificationsPagingList(
    pagingData: LazyPagingItems<NotificationItem>,
    configurator: Configurator,
    navigate: (NotificationResponse) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 12.dp),
        state = rememberLazyListState(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Reading pagingData[index] is what lets the paging library learn which rows are visible
        // and fetch further pages. A null result, which is a row not loaded yet, draws nothing.
        items(
            count = pagingData.itemCount
        ) { index ->
            val item = pagingData[index]
            if (item != null) {
                // The when covers both NotificationItem cases named here. A ListItem row passes
                // its inner NotificationResponse on, and a SeparatorItem row passes only its date.
                when (item) {
                    is NotificationItem.ListItem -> {
                        ListItem(
                            configurator = configurator,
                            item = item.item,
                            navigate = navigate
                        )
                    }
                    is NotificationItem.SeparatorItem -> {
                        SeparatorItem(item.date)
                    }
                }
            }
        }

        // While the next page is being appended, one extra row holds a centred spinner, padded
        // 20dp above and below.
        if (pagingData.loadState.append is LoadState.Loading) {
            item {
                CircularProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 20.dp)
                        .wrapContentSize(Alignment.Center)
                )
            }
        }

        // Always the last row, so the list ends with 200dp of blank scroll space after the final
        // card or spinner.
        item {
            Spacer(modifier = Modifier.height(200.dp))
        }
    }
}

/**
 * Builds one notification card. The time, icon, title and body are all computed up front from
 * item.data.type. A null item gives a null type, so every when below falls to its else branch: the
 * bonuses icon, the unknown title and the unknown body.
 */
@Composable
fun ListItem(
    configurator: Configurator,
    item: NotificationResponse?,
    navigate: (NotificationResponse) -> Unit
) {
    val context = LocalContext.current

    // The pattern follows the configurator. For example, a creation time of 14:05 gives "02:05 PM"
    // in twelve-hour mode and "14:05" otherwise. The last argument fills the useRuLocale parameter
    // of the helper at the bottom of this file.
    val time = DateFormatter.toString(
        when {
            configurator.isTwelveHourFormat -> "hh:mm a"
            else -> "HH:mm"
        }, item?.createdAt, false
    )

    // Any type without its own branch, such as CHECK_PAID, CASH_BACK_GIVEN or MGM_ADD_BALANCE,
    // uses the bonuses icon.
    val resId = when (item?.data?.type) {
        PushTypeEnum.CONSUMER_DONAT -> R.drawable.ic_history_donat
        PushTypeEnum.CONSUMER_RANK -> R.drawable.ic_history_rank
        PushTypeEnum.PERSONAL_COUPON_STATUS_CHANGE -> R.drawable.ic_history_coupon
        PushTypeEnum.CAMPAIGN_NEWS_UPDATED -> R.drawable.ic_history_article
        PushTypeEnum.TABLE_RESERVATION_STATUS_CHANGE -> R.drawable.ic_history_booking
        PushTypeEnum.PRE_ORDER_STATE_CHANGE,
        PushTypeEnum.ORDER_STATE_CHANGE -> R.drawable.ic_history_order
        PushTypeEnum.MGM_SENT_INVITATION_USED -> R.drawable.ic_history_promotion
        // Matching a non-null enum value here proves item is non-null, so item.type needs no safe
        // call. The same holds for the plain item. accesses in the title and body branches.
        PushTypeEnum.CONSUMER_STATE_CHANGE -> when (item.type) {
            "notify_consumer_was_blocked" -> R.drawable.ic_history_consumer_blocked
            "notify_consumer_was_unblocked" -> R.drawable.ic_history_consumer_unblocked
            else -> R.drawable.ic_history_gift
        }
        PushTypeEnum.BECOME_AN_ASSISTANT,
        PushTypeEnum.CAMPAIGN_NEWS_ADDED -> R.drawable.ic_history_shop
        PushTypeEnum.EMPLOYEE_CONSUMERS_CHANGED -> R.drawable.ic_history_consumer
        else -> R.drawable.ic_history_bonuses
    }

    // A null title is allowed; the title Text further down is then left out of the row.
    val title = when (item?.data?.type) {
        PushTypeEnum.CAMPAIGN_NEWS_UPDATED,
        PushTypeEnum.MGM_SENT_INVITATION_USED,
        PushTypeEnum.CONSUMER_DONAT,
        PushTypeEnum.CHECK_STATUS,
        PushTypeEnum.CHECK_PAID -> item?.title
        // rankTitle(context) yields a function that is applied to the title arguments only when
        // there is exactly one of them. Any other count, or missing arguments, gives a null title.
        PushTypeEnum.CONSUMER_RANK -> {
            val argsList = item?.titleLocArgs
            if (argsList?.size == 1) rankTitle(context)(argsList) else null
        }
        PushTypeEnum.TABLE_RESERVATION_STATUS_CHANGE -> context.getString(R.string.TITLE_TABLE_RESERVATION_STATUS_CHANGED)
        // A used coupon gets a fixed title. Any other coupon change looks up a string resource
        // whose name is the notification's titleLocKey.
        PushTypeEnum.PERSONAL_COUPON_STATUS_CHANGE -> when (item.bodyLocKey) {
            "MESSAGE_COUPON_WAS_USED_ARGS" -> context.getString(R.string.TITLE_COUPON_WAS_USED)
            else -> ResourceUtils.getStringByName(context = context, resName = item.titleLocKey)
        }
        PushTypeEnum.ORDER_STATE_CHANGE -> context.getString(R.string.TITLE_ORDER)
        // A titleLocKey not listed here falls back to the generic pre-order status title. The
        // listed status key maps to TITLE_PRE_ORDER_CHANGED instead.
        PushTypeEnum.PRE_ORDER_STATE_CHANGE -> when (item.titleLocKey) {
            "TITLE_PRE_ORDER_DATETIME_CHANGED" -> context.getString(R.string.TITLE_PRE_ORDER_DATETIME_CHANGED)
            "TITLE_PRE_ORDER_STATUS_CHANGED" -> context.getString(R.string.TITLE_PRE_ORDER_CHANGED)
            "TITLE_PRE_ORDER_INFORMATION_CHANGED" -> context.getString(R.string.TITLE_PRE_ORDER_INFORMATION_CHANGED)
            "TITLE_PRE_ORDER_STRUCTURE_CHANGED" -> context.getString(R.string.TITLE_PRE_ORDER_STRUCTURE_CHANGED)
            else -> context.getString(R.string.TITLE_PRE_ORDER_STATUS_CHANGED)
        }
        PushTypeEnum.CONSUMER_STATE_CHANGE -> when (item.type) {
            "notify_consumer_was_blocked" -> context.getString(R.string.TITLE_CONSUMER_BLOCKED)
            "notify_consumer_was_unblocked" -> context.getString(R.string.TITLE_CONSUMER_UNBLOCKED)
            else -> ResourceUtils.getStringByName(context = context, resName = item.titleLocKey)
        }
        PushTypeEnum.BECOME_AN_ASSISTANT -> context.getString(R.string.TITLE_SHOP_BECAME_AVAILABLE)
        PushTypeEnum.CAMPAIGN_NEWS_ADDED -> context.getString(R.string.TITLE_SHOP_REWARD)
        PushTypeEnum.EMPLOYEE_CONSUMERS_CHANGED -> context.getString(R.string.TITLE_FRIEND_INVITATION)
        PushTypeEnum.MGM_ADD_BALANCE -> context.getString(R.string.SYSTEM_GIFT)
        PushTypeEnum.CASH_BACK_GIVEN -> when (item.bodyLocKey) {
            "MESSAGE_CASH_BACK_WITH_CHANGE_ARGS" -> context.getString(R.string.TITLE_CASH_BACK)
            else -> context.getString(R.string.TITLE_CASH_BACK)
        }
        else -> context.getString(R.string.TITLE_UNKNOWN)
    }

    // Each body branch may give null, for example when format arguments are absent. The body Text
    // is then skipped.
    val body = when (item?.data?.type) {
        PushTypeEnum.CAMPAIGN_NEWS_UPDATED,
        PushTypeEnum.MGM_SENT_INVITATION_USED,
        PushTypeEnum.MGM_ADD_BALANCE,
        PushTypeEnum.CONSUMER_DONAT,
        PushTypeEnum.CHECK_STATUS,
        PushTypeEnum.CHECK_PAID -> item?.body
        // listIfSize receives the item, the argument count written here, and a body builder made
        // from the context. The same shape is used for every count-based body below.
        PushTypeEnum.CONSUMER_RANK -> NotificationListUtils.listIfSize(item, 1, rankBody(context))
        // The resource named by bodyLocKey is formatted with bodyLocArgs as its arguments. If the
        // notification has no arguments, the let is skipped and the body is null.
        PushTypeEnum.TABLE_RESERVATION_STATUS_CHANGE -> item?.run {
            bodyLocArgs?.let { argsList ->
                ResourceUtils.getFormattedStringByName(
                    context = context, resName = bodyLocKey, args = argsList.toTypedArray()
                )
            }
        }
        PushTypeEnum.PERSONAL_COUPON_STATUS_CHANGE -> when (item.bodyLocKey) {
            "MESSAGE_COUPON_WAS_USED_ARGS" -> {
                NotificationListUtils.listIfSize(item, 1, couponUsedBody(context))
            }
            else -> {
                item.run {
                    bodyLocArgs?.let { argsList ->
                        ResourceUtils.getFormattedStringByName(
                            context = context, resName = bodyLocKey, args = argsList.toTypedArray()
                        )
                    }
                }
            }
        }
        PushTypeEnum.ORDER_STATE_CHANGE -> NotificationListUtils.listIfSize(item, 1, orderBody(context))
        // The pre-order body switches on titleLocKey, the same key the title uses, so a card's
        // title and body always come from the same case.
        PushTypeEnum.PRE_ORDER_STATE_CHANGE -> when (item.titleLocKey) {
            "TITLE_PRE_ORDER_DATETIME_CHANGED" -> context.getString(R.string.MESSAGE_PRE_ORDER_DATETIME_CHANGED)
            "TITLE_PRE_ORDER_STATUS_CHANGED" -> context.getString(R.string.MESSAGE_PRE_ORDER_STATUS_CHANGED)
            "TITLE_PRE_ORDER_INFORMATION_CHANGED" -> NotificationListUtils.listIfSize(item, 1, preOrderInformationBody(context))
            "TITLE_PRE_ORDER_STRUCTURE_CHANGED" -> context.getString(R.string.MESSAGE_PRE_ORDER_STRUCTURE_CHANGED)
            else -> {
                item.run {
                    bodyLocArgs?.let { argsList ->
                        ResourceUtils.getFormattedStringByName(
                            context = context, resName = bodyLocKey, args = argsList.toTypedArray())
                    }
                }
            }
        }
        // Blocked and unblocked notices use fixed messages. Any other consumer state change shows
        // the server-sent body as it stands.
        PushTypeEnum.CONSUMER_STATE_CHANGE -> when (item.type) {
            "notify_consumer_was_blocked" -> context.getString(R.string.MESSAGE_CONSUMER_BLOCKED)
            "notify_consumer_was_unblocked" -> context.getString(R.string.MESSAGE_CONSUMER_UNBLOCKED)
            else -> item.body
        }
        PushTypeEnum.BECOME_AN_ASSISTANT -> NotificationListUtils.listIfSize(item, 1, shopAvailableBody(context))
        // Expected argument counts differ by type: two for a shop reward, one for most other
        // types.
        PushTypeEnum.CAMPAIGN_NEWS_ADDED -> NotificationListUtils.listIfSize(item, 2, shopRewardBody(context))
        PushTypeEnum.EMPLOYEE_CONSUMERS_CHANGED -> NotificationListUtils.listIfSize(item, 1, friendInvitationBody(context))
        // The cash-back body depends on bodyLocKey: five expected arguments for the with-change
        // message, three otherwise.
        PushTypeEnum.CASH_BACK_GIVEN -> when (item.bodyLocKey) {
            "MESSAGE_CASH_BACK_WITH_CHANGE_ARGS" -> {
                NotificationListUtils.listIfSize(item, 5, cashBackWithChangeBody(context))
            }
            else -> NotificationListUtils.listIfSize(item, 3, cashBackBody(context))
        }
        else -> context.getString(R.string.MESSAGE_UNKNOWN)
    }

    // This is a nullable Boolean copied from the item when the card is first composed. Only an
    // explicit false counts as unread, so a null value shows no unread dot.
    val isRead = rememberSaveable {
        mutableStateOf(item?.isRead)
    }

    // An unread notification is marked as read after being shown for three seconds
    LaunchedEffect(Unit) {
        // If the card leaves composition before the 3000 ms delay ends, the coroutine is cancelled
        // and the flag stays false. This code changes only the local saved flag.
        if (isRead.value == false) {
            delay(3000)
            isRead.value = true
        }
    }

    // Clicking the card forwards the non-null response to navigate, without a ripple. A null item
    // makes the click do nothing.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 4.dp
            )
            .noRippleClickable {
                item?.let(navigate::invoke)
            },
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.color_background_card_primary)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        ),
        content = {
            Column(
                modifier = Modifier
                    .padding(16.dp)
            ) {
                Text(
                    modifier = Modifier
                        .padding(bottom = 4.dp),
                    text = time,
                    textAlign = TextAlign.Start,
                    style = smallGreyTextStyle()
                )

                // Holds the icon box and the title side by side. The title takes the remaining
                // width through weight(1f) and is cut to two lines with an ellipsis.
                Row(
                    modifier = Modifier
                        .padding(top = 4.dp, bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .padding(end = 4.dp)
                    ) {
                        Image(
                            modifier = Modifier
                                .size(24.dp),
                            painter = painterResource(id = resId),
                            contentDescription = null
                        )

                        // The 6dp unread dot sits over the icon's top-end corner while the saved
                        // flag is false. It disappears on the recomposition after the delay sets
                        // the flag to true.
                        if (isRead.value == false) {
                            Image(
                                modifier = Modifier
                                    .size(6.dp)
                                    .align(Alignment.TopEnd),
                                painter = painterResource(id = R.drawable.background_notification_unread),
                                contentDescription = null
                            )
                        }
                    }

                    // A null or blank title removes the title Text entirely, leaving the icon
                    // alone in the row.
                    if (!title.isNullOrBlank()) {
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 4.dp),
                            text = title,
                            style = mediumPrimaryTextStyle(FontWeight.SemiBold),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                }

                // The body is likewise left out when null or blank, and is capped at five lines.
                if (!body.isNullOrBlank()) {
                    Text(
                        modifier = Modifier
                            .padding(top = 8.dp),
                        text = body,
                        style = mediumGreyTextStyle(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 5
                    )
                }
            }
        }
    )
}

// The names this list calls: the notification's data (its kind is the server's), the time written with a pattern.
private class NotificationKind(val type: PushTypeEnum?)
/**
 * Wraps notificationData.kind so that item?.data?.type reads the kind. A null kind lands in every
 * else branch above.
 */
private val NotificationResponse.data get() = NotificationKind(notificationData.kind)
/**
 * When parse returns null, an empty string is returned, so the card's time line shows as blank
 * text instead of failing.
 */
private fun DateFormatter.toString(pattern: String, date: String?, useRuLocale: Boolean) = parse(pattern, date, useRuLocale) ?: ""
