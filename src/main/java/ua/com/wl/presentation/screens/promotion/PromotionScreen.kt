/*
 * Renders a promotion's detail screen in Compose. PromotionScreen observes three streams from the
 * view model: the promotion, the overall UI state and the offers paging state. It wraps everything
 * in a pull-to-refresh box and passes rendering to StateScreen, which shows PromotionContent as
 * its content. PromotionContent builds a scrolling card from the nullable Promotion, then adds an
 * embedded RecyclerView bound to the passed-in OffersAdapter once the paging state reports offers.
 * Pull-to-refresh and StateScreen's error action both reload the same way, by writing
 * PagingAction.Refresh into viewModel.loadState.
 */
package ua.com.wl.presentation.screens.promotion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.l_2
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.android.play.core.appupdate.p
import io.uployal.pro.R
import paging.ArticleAction as PagingAction
import paging.PagingState
import app.promotion.Promotion
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.presentation.compose.compose_view.HtmlView
import ua.com.wl.presentation.compose.floatToSp
import ua.com.wl.presentation.compose.largeGreyTextStyle
import ua.com.wl.presentation.compose.mediumGreyTextStyle
import ua.com.wl.presentation.compose.regularGreyTextStyle
import ua.com.wl.presentation.compose.regularPrimaryTextStyle
import ua.com.wl.presentation.compose.state_screen_utils.StateScreen
import ua.com.wl.presentation.screens.offers.OffersAdapter
import ua.com.wl.utils.DateFormatter

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PromotionScreen(
    viewModel: PromotionFragmentVM,
    offersAdapter: OffersAdapter
) {
    // observeAsState yields null until the LiveData emits, so everything below reads promotion
    // through safe calls and falls back to empty text.
    val promotion by viewModel.promotion.observeAsState()

    val uiState by viewModel.uiState.observeAsState()
    // The shop flow is turned into LiveData on viewModel.viewModelContext so it can be observed
    // like the other two streams. Its value decides whether the offers section is shown.
    val pagingUiState by viewModel.shopState.asLiveData(viewModel.viewModelContext).observeAsState()

    // rememberSaveable keeps the flag across configuration changes; it is the value both the
    // refresh state and the indicator read.
    var refreshing by rememberSaveable { mutableStateOf(false) }

    // The reload is requested by assigning PagingAction.Refresh to loadState. The flag is set and
    // cleared inside the same callback, so it is false again by the time onRefresh returns.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = {
            refreshing = true
            viewModel.loadState.value = PagingAction.Refresh
            refreshing = false
        }
    )

    // pullRefresh sits on the outer Box so the gesture reaches it from the scrolling content
    // inside. Box draws its children in order, so the indicator declared last lies above the
    // screen content.
    Box(modifier = Modifier
        .fillMaxSize()
        .pullRefresh(pullRefreshState)
    ) {
        // The error action reuses the pull-to-refresh request, so retrying after a failure goes
        // through the same loadState path.
        StateScreen(
            uiState = uiState,
            actionError = { viewModel.loadState.value = PagingAction.Refresh },
            content = {
                PromotionContent(
                    promotion = promotion,
                    offersAdapter = offersAdapter,
                    pagingUiState = pagingUiState
                )
            }
        )

        // pull to refresh update indicator
        PullRefreshIndicator(
            refreshing, pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }

}

@Composable
private fun PromotionContent(
    promotion: Promotion?,
    offersAdapter: OffersAdapter,
    pagingUiState: PagingState?
) {

    // With LoadedState and isEmpty false the result is true. With LoadingState and isInitial true
    // it is false, so the section stays hidden during the first load but stays visible while later
    // loads run. Any other state, including null before the first emission, hides it.
    val showOffers = when (pagingUiState) {
        is PagingState.LoadedState -> !pagingUiState.isEmpty
        is PagingState.LoadingState -> !pagingUiState.isInitial
        else -> false
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // RoundedCornerShape(10) takes an integer percent of the card's size, not dp, so the
        // corner radius grows with the card.
        Card(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            shape = RoundedCornerShape(10),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.color_background_card_primary)
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            // Placeholder and error use the same drawable, so loading, a failed load and a missing
            // URL look alike.
            AsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize()
                    .padding(bottom = 16.dp)
                    .background(Color.c),
                model = ImageRequest.Builder(LocalContext.current)
                    .data(promotion?.imageUrl)
                    .build(),
                placeholder = painterResource(R.drawable.pic_no_image),
                error = painterResource(R.drawable.pic_no_image),
                contentDescription = null
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                text = promotion?.name ?: "",
                textAlign = TextAlign.Center,
                style = largeGreyTextStyle(FontWeight.F)
            )
            PromotionLabel(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp), promotion)
            PromotionInfo(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                drawable = R.drawable.ic_tag,
                text = when {
                    // The branches are checked in order and the first true flag wins. If isOffer
                    // and isReceipt are both true, the offer text is shown. If none is true, the
                    // row keeps its tag icon with empty text.
                    promotion?.isOffer == true -> stringResource(R.string.OFFER_PROMOTION)
                    promotion?.isReceipt == true -> stringResource(R.string.RECEIPT_PROMOTION)
                    promotion?.isCategory == true -> stringResource(R.string.CATEGORY_PROMOTION)
                    else -> ""
                }
            )
            // The date row exists only when criteria and dateRange are both non-null. Each end is
            // formatted as "dd.MM.yy" through the helper at the bottom of this file, which turns a
            // null result into an empty string.
            promotion?.criteria?.dateRange?.let {
                PromotionInfo(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    drawable = R.drawable.ic_calendar,
                    text = stringResource(
                        R.string.format_string_dates_range,
                        DateFormatter.format(
                            "dd.MM.yy",
                            it.lower,
                            false
                        ),
                        DateFormatter.format(
                            "dd.MM.yy",
                            it.upper,
                            false
                        )
                    )
                )
            }
            // A null promotion or a null or false isSingleUsage both fall to MULTIPLE_USAGE.
            PromotionInfo(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                drawable = R.drawable.ic_info,
                text = stringResource(if (promotion?.isSingleUsage == true) R.string.SINGLE_USAGE else R.string.MULTIPLE_USAGE)
            )
            // The non-null assertion in the html argument relies on this check, which passes only
            // when promotion and its description are non-null and non-empty.
            if (promotion?.description.isNullOrEmpty().not()) {
                HtmlView(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    html = promotion?.description!!
                )
            }
            // The safe chain makes a null promotion, null criteria, or a null or blank price all
            // hide the minimum-sum row.
            if (!promotion?.criteria?.receiptTotalPrice.isNullOrBlank())
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.MINIMUM_ORDER_SUM),
                        textAlign = TextAlign.Start,
                        style = mediumGreyTextStyle()
                    )
                    // weight(1f) gives this text all remaining width, so with End alignment the
                    // amount sits at the right edge opposite the label.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(
                            R.string.currency_symbols,
                            promotion?.criteria?.receiptTotalPrice ?: ""
                        ),
                        textAlign = TextAlign.End,
                        style = regularGreyTextStyle(FontWeight.z)
                    )
                }
        }

        // The offers list is placed after the card, outside it, with 8dp spacing above.
        if (showOffers) {
            PromotionOffersView(
                modifier = Modifier.padding(top = 8.dp), offersAdapter = offersAdapter
            )
        }
    }
}

@Composable
private fun PromotionInfo(
    modifier: Modifier = Modifier,
    drawable: Int,
    text: String
) {
    // Each info row is a 24dp icon tinted with the primary text colour, followed by its text
    // indented 16dp.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(drawable),
            modifier = Modifier.size(24.dp),
            contentDescription = null,
            tint = colorResource(R.color.color_text_primary)
        )
        Text(
            text = text, modifier = Modifier.padding(start = 16.dp),
            style = regularPrimaryTextStyle()
        )
    }
}

@Composable
private fun PromotionLabel(
    modifier: Modifier = Modifier,
    promotion: Promotion?
) {
    // The backdrop uses the label colour at 20% alpha and the texts use it at full strength, so
    // the badge is a tinted version of its own text colour.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(getLabelColor(promotion).copy(alpha = 0.2f), RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center
    )
    {
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The explicit color argument takes precedence over the color inside the TextStyle, so
            // this text is drawn in the label colour.
            Text(
                text = stringResource(if (promotion?.isDiscount == true) R.string.DISCOUNT else R.string.CASH_BACK) + ":",
                color = getLabelColor(promotion),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(R.color.color_text_primary),
                    fontSize = floatToSp(dimensionResource(R.dimen.text_size_small).value),
                    fontWeight = FontWeight.z,
                    fontFamily = p.e(l_2.a())
                )
            )
            // "%.0f" prints the value with no decimals, so a discount of 7.6 shows as " 8%".
            Text(
                text = " " + String.format("%.0f", promotion?.discountValue?.toFloat()) + "%",
                color = getLabelColor(promotion),
                textAlign = TextAlign.Center,
                style = regularPrimaryTextStyle(FontWeight.z)
            )
        }
    }
}

@Composable
private fun PromotionOffersView(
    modifier: Modifier = Modifier,
    offersAdapter: OffersAdapter
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.PROMOTION_OFFERS),
            modifier = Modifier.padding(start = 16.dp),
            textAlign = TextAlign.Start,
            style = mediumGreyTextStyle()
        )
        // The adapter is attached only in factory, which runs once when the view is created;
        // recomposition does not rebind it.
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 16.dp),
            factory = { ctx ->
                RecyclerView(ctx).apply {
                    // Size is not fixed, since adapter changes alter the RecyclerView's own
                    // dimensions.
                    setHasFixedSize(false)
                    // Nested scrolling is off because the list sits inside the Column's
                    // verticalScroll, which is meant to handle the scrolling.
                    isNestedScrollingEnabled = false
                    layoutManager = LinearLayoutManager(ctx)
                    this.adapter = offersAdapter
                }
            })
    }
}

/**
 * Red when isDiscount is true; yellow otherwise, including when promotion is null. The function is
 * composable because colorResource reads the current resources.
 */
@Composable
private fun getLabelColor(promotion: Promotion?): Color {
    return colorResource(
        if (promotion?.isDiscount == true) R.color.color_secondary_red else R.color.color_secondary_yellow
    )
}

// The minified names this screen calls: the image's backdrop colour and the title's and labels' font weights.
private val Color.Companion.c get() = Color.Transparent
private val FontWeight.Companion.F get() = FontWeight.Bold
private val FontWeight.Companion.z get() = FontWeight.Medium

// The date helper as this screen calls it: the pattern first, then the server's date (the locale flag unused).
private fun DateFormatter.format(pattern: String, dateTime: String?, useRuLocale: Boolean) = format(dateTime, pattern) ?: ""
