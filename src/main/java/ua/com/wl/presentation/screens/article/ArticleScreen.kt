/*
 * Shows one article from the view model as a scrollable card with an image, a formatted date, a
 * title and an optional HTML body, plus a bonus-collect row when the article offers bonuses.
 * ArticleScreen puts that content inside StateScreen, which is driven by the view model's uiState.
 * Both pull-to-refresh and the error action write ArticleAction.BookingStateDefaults into the view
 * model's stateFlow. ArticleContent observes the article LiveData on its own, so every field it
 * reads is null-guarded until data arrives.
 */
package ua.com.wl.presentation.screens.article

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.uployal.pro.R
import ua.com.wl.presentation.compose.compose_view.HtmlView
import ua.com.wl.presentation.compose.compose_view.OverlapLayout
import ua.com.wl.presentation.compose.state_screen_utils.StateScreen
import ua.com.wl.presentation.compose.largeGreyTextStyle
import ua.com.wl.presentation.compose.largePrimaryTextStyle
import ua.com.wl.presentation.compose.largeSecondaryTextStyle
import ua.com.wl.presentation.compose.regularSecondaryTextStyle
import ua.com.wl.utils.DateFormatter
import paging.ArticleAction

@Composable
fun ArticleContent(viewModel: ArticleFragmentVM, actionBonusesCollect: () -> Unit) {
    // This is delegated, nullable state: until the LiveData emits, article is null and each field
    // below falls back to an empty string or a placeholder.
    val article by viewModel.article.observeAsState()
    // The date is formatted with the "dd.MM.yyyy" pattern; if parse returns null, for example
    // while article is still null, an empty string is passed into the ARTICLE_DATE template
    // instead.
    val date = DateFormatter.parse("dd.MM.yyyy", article?.date, false) ?: ""

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Card(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(R.color.color_background_card_primary)),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            // The same no-image drawable serves as both placeholder and error image, so the card
            // keeps an image slot while loading and when the URL is missing or fails.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(article?.image)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                placeholder = painterResource(R.drawable.pic_no_image),
                error = painterResource(R.drawable.pic_no_image)
            )
            Text(
                text = stringResource(R.string.ARTICLE_DATE, date),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 8.dp),
                textAlign = TextAlign.Center,
                style = regularSecondaryTextStyle()
            )
            Text(
                text = article?.title ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                textAlign = TextAlign.Center,
                style = largePrimaryTextStyle(FontWeight.Bold)
            )
            // The HTML view is composed only for non-blank content, so a blank body leaves no
            // empty padded area; the safe call is repeated inside because a delegated property
            // cannot be smart-cast.
            if (article?.content?.isNotBlank() == true) {
                HtmlView(
                    Modifier
                        .fillMaxSize()
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                    article?.content ?: ""
                )
            }
        }

        // The collect button is shown only while the article still offers bonuses
        if (article?.isBonusesAvailable == true) {
            // Keying remember on actionBonusesCollect keeps the same wrapper lambda across
            // recompositions until the caller passes a different callback.
            OverlapLayout(
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .height(48.dp),
                action = remember(actionBonusesCollect) { { actionBonusesCollect.invoke() } }
            ) {
                Row(
                    modifier = Modifier.height(48.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.GET_BONUSES),
                        modifier = Modifier.padding(end = 8.dp),
                        style = largeSecondaryTextStyle(FontWeight.Medium)
                    )
                    // The bonus amount is shown exactly as the article string holds it, or as
                    // empty text when it is null.
                    Text(
                        text = article?.bonuses ?: "",
                        modifier = Modifier.padding(end = 5.dp),
                        style = largeGreyTextStyle(FontWeight.Medium)
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_coins),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp, 24.dp),
                        tint = colorResource(R.color.color_text_secondary)
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ArticleScreen(viewModel: ArticleFragmentVM, actionBonusesCollect: () -> Unit) {
    val article = viewModel.uiState.observeAsState()

    // rememberSaveable keeps the refreshing flag across configuration changes.
    var refreshing by rememberSaveable { mutableStateOf(false) }

    // Both writes to refreshing happen in one synchronous callback, so refreshing is false again
    // by the next recomposition; the only lasting effect of a pull is the stateFlow assignment.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = {
            refreshing = true
            viewModel.stateFlow.value = ArticleAction.BookingStateDefaults
            refreshing = false
        }
    )
    // pullRefresh on the outer Box makes the whole screen, including whatever StateScreen shows,
    // respond to the pull gesture.
    Box(modifier = Modifier
        .fillMaxSize()
        .pullRefresh(pullRefreshState)) {
        // uiState decides what StateScreen renders; its error action resets stateFlow in the same
        // way a pull-to-refresh does, and the remembered wrapper keeps the callback passed to
        // ArticleContent stable across recompositions.
        StateScreen(
            uiState = article.value,
            actionError = {
                viewModel.stateFlow.value = ArticleAction.BookingStateDefaults
            },
            content = {
                ArticleContent(viewModel, remember(actionBonusesCollect){{actionBonusesCollect.invoke()}})
            }
        )

        // The indicator is declared after StateScreen, so it draws on top of the content at the
        // top centre of the Box.
        PullRefreshIndicator(refreshing, pullRefreshState, modifier = Modifier.align(Alignment.TopCenter))
    }
}
