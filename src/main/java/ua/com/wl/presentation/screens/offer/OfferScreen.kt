/*
 * Builds the Compose detail page for one offer. OfferScreen observes the view model's LiveData,
 * wraps everything in pull-to-refresh and a StateScreen, and hands the resolved values to
 * OfferBlock. OfferBlock lays out one scrolling column: a card with image, name, price and
 * pre-order counter, info plates, texts and a permission notice, then the promotions list, a bonus
 * button and bottom spacing. User actions go back to the caller as lambdas, which write events
 * into viewModel.action or call the counter methods. The promotions RecyclerView uses an adapter
 * the caller supplies, and it is never filled here.
 */
package ua.com.wl.presentation.screens.offer

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.offer.Offer
import app.rank.Rank
import app.shop.model.Cart
import app.shop.model.Shop
import paging.ArticleAction
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.uployal.pro.R
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType
import ua.com.wl.presentation.compose.compose_view.CounterButton
import ua.com.wl.presentation.compose.compose_view.HtmlView
import ua.com.wl.presentation.compose.compose_view.OverlapLayout
import ua.com.wl.presentation.compose.floatToSp
import ua.com.wl.presentation.compose.largePrimaryTextStyle
import ua.com.wl.presentation.compose.largeSecondaryTextStyle
import ua.com.wl.presentation.compose.mediumPrimaryTextStyle
import ua.com.wl.presentation.compose.mediumSecondaryTextStyle
import ua.com.wl.presentation.compose.regularGreyTextStyle
import ua.com.wl.presentation.compose.regularPrimaryTextStyle
import ua.com.wl.presentation.compose.state_screen_utils.StateScreen

/**
 * Small tag label whose background is its own text color at 20% alpha, so each plate's tint
 * matches its text.
 */
@Composable
fun InfoPlate(
    modifier: Modifier = Modifier,
    text: String,
    color: Color
) = Text(
    text = text,
    modifier = modifier
        .background(
            color = color.copy(alpha = 0.2f),
            shape = RoundedCornerShape(2.dp)
        )
        .padding(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
    color = color,
    fontSize = floatToSp(8f),
    fontWeight = FontWeight.Medium
)

/**
 * Shows a heading and a RecyclerView, bridged into Compose through AndroidView; there is no update
 * lambda, so later changes reach the list only through offerPromosAdapter itself.
 */
@Composable
fun OfferPromotionsBlock(
    offerPromosAdapter: OfferPromosAdapter
) = Column(modifier = Modifier.fillMaxWidth()) {
    Text(
        text = stringResource(id = R.string.OFFER_PROMOTIONS),
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        style = largeSecondaryTextStyle()
    )
    AndroidView(
        factory = { context ->
            RecyclerView(context).apply {
                // Size is not fixed, since the promotions arrive after the first layout; disabled
                // nested scrolling lets the outer verticalScroll own all scrolling. The list is laid
                // out inside the page rather than scrolling on its own.
                setHasFixedSize(false)
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // The adapter is set only in factory, which runs once per AndroidView instance, so
                // the same adapter stays attached across recompositions.
                adapter = offerPromosAdapter
            }
        },
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
    )
}

/**
 * Owns the screen-level state and turns user actions into view-model calls; OfferBlock below
 * receives only plain values and callbacks.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OfferScreen(
    viewModel: OfferFragmentVM,
    isCartActive: Boolean,
    offerPromosAdapter: OfferPromosAdapter,
    checkShopWorkSchedule: () -> Unit
) {
    val context = LocalContext.current

    // observeAsState without an initial value yields null until the first emission, so every value
    // passed down must tolerate null.
    val offer by viewModel.offer.observeAsState()
    val cart by viewModel.cart.observeAsState()
    val shop by viewModel.shop.observeAsState()
    val isLogWithoutRegistration by viewModel.isLogWithoutRegistration.observeAsState()
    val rank by viewModel.rank.observeAsState()
    val uiState by viewModel.uiState.observeAsState()
    val networkStatus by viewModel.networkStatus.observeAsState()
    val businessInfo by viewModel.businessInfo.observeAsState()
    // The text is resolved here because stringResource is composable and cannot be called inside
    // the click lambda that shows the toast.
    val message = stringResource(R.string.NO_CONNECTION_DESCRIPTION)

    // rememberSaveable keeps the flag across configuration changes.
    val refreshing = rememberSaveable { mutableStateOf(false) }
    // onRefresh sets refreshing to true and back to false in one lambda, so the indicator does not
    // stay shown while loading; the refresh itself is only the BookingStateDefaults action pushed
    // into viewModel.action.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing.value,
        onRefresh = {
            refreshing.value = true
            viewModel.action.value = ArticleAction.BookingStateDefaults
            refreshing.value = false
        }
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        // actionError sends the same action as pull-to-refresh, so a retry from the error state
        // and a pull trigger the same reload path.
        StateScreen(
            uiState = uiState,
            actionError = { viewModel.action.value = ArticleAction.BookingStateDefaults },
            content = {
                OfferBlock(
                    offer = offer,
                    cart = cart,
                    shop = shop,
                    rank = rank,
                    isCartActive = isCartActive,
                    configurator = viewModel.configurator,
                    offerPromosAdapter = offerPromosAdapter,
                    isLogWithoutRegistration = isLogWithoutRegistration,
                    incCounter = {
                        if (businessInfo?.isWorkScheduleEnabled() == true) {
                            checkShopWorkSchedule.invoke()
                        }
                        viewModel.incOfferPreOrderCounter()
                    },
                    decCounter = { viewModel.decOfferPreOrderCounter() },
                    actionBonusesCollect = {
                        if (networkStatus == true) {
                            viewModel.action.value = OfferScreenEvent.DefaultOfferEvent.INSTANCE
                        } else {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        }
                    }
                )
            }
        )
        // Drawn after StateScreen in the Box, so the indicator sits on top of the content at the
        // top center.
        PullRefreshIndicator(refreshing.value, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * Works out which tag plates apply from the offer; a null offer makes every flag false, and
 * nothing is drawn.
 */
@Composable
fun InfoPlatesBlock(
    offer: Offer?
) {
    val isNovelty = offer?.isNovelty ?: false
    // True only when the permission is explicitly false; missing permissions count as not
    // restricted.
    val isDeliveryNotAllowed = offer?.permissions?.isDeliveryAllowed == false
    val isTakeawayAllowed = offer?.permissions?.isPreOrderAllowed ?: false
    val isPromotionActive = offer?.isPromotionActive ?: false
    val promotionType = offer?.promotions?.type
    // Type ALL turns on both the discount and the cash-back plates; DISCOUNT or CASH_BACK turns on
    // just one, and any type is ignored unless the promotion is active.
    val showDiscount =
        isPromotionActive && (promotionType == PromotionOverallType.ALL || promotionType == PromotionOverallType.DISCOUNT)
    val showCashBack =
        isPromotionActive && (promotionType == PromotionOverallType.ALL || promotionType == PromotionOverallType.CASH_BACK)

    // The row and its padding are emitted only if at least one plate will show.
    if (isNovelty || showDiscount || showCashBack || (isDeliveryNotAllowed && isTakeawayAllowed)) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the novelty plate has no start padding; each later plate adds 4dp even when it
            // is the first one shown.
            if (isNovelty) InfoPlate(
                text = stringResource(id = R.string.NOVELTY),
                color = colorResource(id = R.color.color_secondary_light_blue)
            )
            if (showDiscount) InfoPlate(
                modifier = Modifier.padding(start = 4.dp),
                text = stringResource(R.string.DISCOUNT) + " " + String.format(
                    "%.0f",
                    offer?.promotions?.discount?.value?.toFloat()
                ) + "%",
                color = colorResource(id = R.color.color_secondary_red)
            )
            if (showCashBack) InfoPlate(
                modifier = Modifier.padding(start = 4.dp),
                text = stringResource(R.string.CASH_BACK) + " " + String.format(
                    "%.0f",
                    offer?.promotions?.cashBack?.value?.toFloat()
                ) + "%",
                color = colorResource(id = R.color.color_secondary_yellow)
            )
            // The takeaway plate appears only when delivery is explicitly disallowed while
            // pre-order is allowed.
            if (isDeliveryNotAllowed && isTakeawayAllowed) InfoPlate(
                modifier = Modifier.padding(start = 4.dp),
                text = stringResource(R.string.TAKEAWAY),
                color = colorResource(id = R.color.color_secondary_grey)
            )
        }
    }
}

/**
 * Arranges the offer details in one vertical scroll; the caller keeps the counter, schedule and
 * network logic, and this function only calls the lambdas.
 */
@Composable
fun OfferBlock(
    offer: Offer?,
    cart: Cart?,
    shop: Shop?,
    rank: Rank?,
    isCartActive: Boolean,
    configurator: Configurator,
    offerPromosAdapter: OfferPromosAdapter,
    isLogWithoutRegistration: Boolean?,
    incCounter: () -> Unit,
    decCounter: () -> Unit,
    actionBonusesCollect: () -> Unit
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
) {
    // isNullOrBlank is true on a null receiver, so a null offer hides each of these sections.
    val showOutcome = !offer?.outcome.isNullOrBlank()
    val showIngredients = !offer?.ingredients.isNullOrBlank()
    val showAbout = !offer?.about.isNullOrBlank()
    val showDescription = !offer?.description.isNullOrBlank()
    // Kept as a nullable Boolean: it is checked with == true for the counter and == false for the
    // notice, so null hides both.
    val isPreOrderAllowed = offer?.permissions?.isPreOrderAllowed
    // True when the offer explicitly disallows delivery
    val isDeliveryAllowed = offer?.permissions?.isDeliveryAllowed == false
    val shopIsPreOrderAllowed = shop?.settings?.isPreOrderAllowed == true
    // The mode is matched by its enum name string; the promotions block further down checks
    // "START" the same way.
    val isNotRetail = configurator.appMode().name != "RETAIL"
    // A null rank counts as allowed, so the counter does not wait for rank data.
    val rankIsPreOrderAllowed = rank?.permissions?.isPreOrderAllowed == true || rank == null

    Card(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.color_background_card_primary)),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(offer?.imageUrl)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            placeholder = painterResource(id = R.drawable.pic_no_image),
            error = painterResource(id = R.drawable.pic_no_image)
        )
        Text(
            text = offer?.name ?: "",
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = largePrimaryTextStyle(FontWeight.SemiBold)
        )
        // The price row needs an explicit false, so a null offer or null flag hides the price and
        // the counter.
        if (offer?.isPriceHidden == false) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                OfferPriceBlock(modifier = Modifier.weight(1f), offer = offer)
                // All five conditions must hold; a null isLogWithoutRegistration, still loading,
                // hides the counter.
                if (isPreOrderAllowed == true && shopIsPreOrderAllowed && isLogWithoutRegistration == false &&
                    rankIsPreOrderAllowed && isNotRetail
                ) {
                    // For weighted offers a step of exactly 0.05f shows two decimals (weight 0.15
                    // gives "0.15"); any other step shows one (0.5 gives "0.5"). A null cart shows
                    // "0.00" or "0.0".
                    val count = if (offer?.isWeighted == true) {
                        if (offer?.weightStep == 0.05f) {
                            stringResource(R.string.WEIGHT_UNITS, String.format("%.2f", cart?.weight ?: 0f))
                        } else {
                            stringResource(R.string.WEIGHT_UNITS, String.format("%.1f", cart?.weight ?: 0f))
                        }
                    } else {
                        (cart?.count ?: 0).toString()
                    }
                    // The second argument is true only when the cart holds a positive count; for
                    // weighted offers it also reads count, not weight.
                    CounterButton(count, cart != null && cart.count > 0, incCounter, decCounter)
                }
            }
        }
        // The divider shows only if at least one of the text sections or permission notices below
        // will show.
        if (showOutcome || showIngredients || showAbout || showDescription || isPreOrderAllowed == false || isDeliveryAllowed) {
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                thickness = 1.dp,
                color = colorResource(id = R.color.color_separator_small)
            )
        }
        // Decides its own visibility, so it may draw nothing at all.
        InfoPlatesBlock(offer = offer)
        if (showOutcome) Text(
            text = offer?.outcome ?: "",
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            style = regularGreyTextStyle()
        )
        if (showIngredients) Text(
            text = offer?.ingredients ?: "",
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            style = regularGreyTextStyle()
        )
        if (showAbout) Text(
            text = offer?.about ?: "",
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            style = regularPrimaryTextStyle()
        )
        // The description is rendered as HTML, while the other texts are plain.
        if (showDescription) HtmlView(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            html = offer?.description ?: ""
        )
        // The pre-order notice takes precedence: when both pre-order and delivery are unavailable,
        // only the pre-order notice shows.
        if (isPreOrderAllowed == false) {
            OfferPermissionsBlock(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.OFFER_PRE_ORDER_NOT_AVAILABLE),
                icon = painterResource(id = R.drawable.ic_info)
            )
        } else if (isDeliveryAllowed) {
            OfferPermissionsBlock(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.OFFER_DELIVERY_NOT_AVAILABLE),
                icon = painterResource(id = R.drawable.ic_takeaway)
            )
        }
        // Bottom padding inside the card, below whichever section came last.
        Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
    }
    // Sits outside the card; it needs an active promotion with a discount or cash-back part, and
    // the app mode must not be "START".
    if (offer?.isPromotionActive == true &&
        (offer?.hasDiscountPromotion == true || offer?.hasCashBackPromotion == true) &&
        configurator.appMode().name != "START"
    ) {
        OfferPromotionsBlock(offerPromosAdapter = offerPromosAdapter)
    }
    // Animates the bonus button out once isBonusesCollected turns true, and in while bonuses are
    // still uncollected.
    AnimatedVisibility(visible = offer?.hasBonuses == true && offer?.isBonusesCollected == false) {
        OverlapLayout(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .height(48.dp),
            action = { actionBonusesCollect() },
            widget = {
                Row(
                    modifier = Modifier.height(48.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.GET_BONUSES),
                        modifier = Modifier.padding(end = 8.dp),
                        style = mediumPrimaryTextStyle(FontWeight.SemiBold)
                    )
                    Text(
                        text = offer?.bonuses ?: "",
                        modifier = Modifier.padding(end = 5.dp),
                        style = mediumSecondaryTextStyle(FontWeight.SemiBold)
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_coins),
                        contentDescription = null,
                        tint = colorResource(id = R.color.color_text_secondary)
                    )
                }
            }
        )
    }
    // Bottom spacing for the whole column.
    Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
    // Adds another 60dp of scrollable space at the end whenever isCartActive is true.
    if (isCartActive) {
        Spacer(modifier = Modifier.fillMaxWidth().height(60.dp))
    }
}

/**
 * Icon and grey text in one row; the caller passes all padding and width through modifier.
 */
@Composable
fun OfferPermissionsBlock(
    modifier: Modifier,
    text: String,
    icon: Painter
) = Row(
    modifier = modifier
) {
    Icon(
        painter = icon,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = colorResource(id = R.color.color_text_grey)
    )
    Text(
        text = text,
        modifier = Modifier.padding(start = 8.dp),
        style = regularGreyTextStyle()
    )
}

/**
 * Shows the current price, preceded by the old price struck through when the offer has a discount
 * promotion.
 */
@Composable
fun OfferPriceBlock(
    modifier: Modifier,
    offer: Offer?
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    // Both prices go through the currency_symbols format string; a null offer prints an empty
    // amount.
    if (offer?.hasDiscountPromotion == true) Text(
        text = stringResource(R.string.currency_symbols, offer?.oldPrice ?: ""),
        modifier = Modifier.padding(end = 8.dp),
        textDecoration = TextDecoration.LineThrough,
        style = regularGreyTextStyle()
    )
    Text(
        text = stringResource(R.string.currency_symbols, offer?.price ?: ""),
        style = largePrimaryTextStyle(FontWeight.SemiBold)
    )
}
