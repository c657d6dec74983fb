/*
 * Renders a paged feed of promotions as cards that can be refreshed by pulling down, and each card
 * opens a detail view by promotion id. NewsFeedScreen collects the view model's paging flow into
 * LazyPagingItems and writes that flow's load state, converted by getTotal, into
 * viewModel.loadState. It then reads that value back through LiveData to drive
 * PaginationStateScreen. NewsPagingList composes one ItemArticle per item plus a spinner while the
 * next page is appended. The navigateToDetail callback is handed down unchanged from screen to
 * list to card.
 */
package ua.com.wl.presentation.screens.news

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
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
import androidx.paging.compose.itemKey
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.uployal.pro.R
import app.promotion.Promotion
import ua.com.wl.core.extensions.lifecycle.viewModelContext as liveDataContext
import ua.com.wl.core.extensions.paging.toUiState as getTotal
import ua.com.wl.presentation.compose.bodyTextStyle
import ua.com.wl.presentation.compose.brandedTextStyle
import ua.com.wl.presentation.compose.state_screen_utils.PaginationStateScreen
import ua.com.wl.presentation.compose.titleTextStyle
import ua.com.wl.utils.pagingContext

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun NewsFeedScreen(
    viewModel: NewsFeedFragmentVM,
    navigateToDetail: (Int?) -> Unit,
) {
    // Collecting on pagingContext makes itemCount and loadState observable, so the screen
    // recomposes as pages arrive.
    val pagingData = viewModel.pagingData.collectAsLazyPagingItems(pagingContext)
    // Observed through LiveData, so the value is null until the first emission and
    // PaginationStateScreen receives null before then.
    val loadState = viewModel.loadState.asLiveData(viewModel.liveDataContext).observeAsState()

    // Kept through recomposition and saved state, and shared by the pull refresh state and the
    // indicator.
    var refreshing by rememberSaveable { mutableStateOf(false) }

    // Keyed on the paging load state, so it reruns on every change and writes the converted state
    // into the view model. That write is what the LiveData observer above picks up.
    LaunchedEffect(pagingData.loadState) {
        viewModel.loadState.value = pagingData.loadState.getTotal(null)
    }

    // Pull-to-refresh handling
    fun refresh() {
        refreshing = true
        // Asks LazyPagingItems to reload from the first page, and the resulting load states reach
        // the view model through the effect above.
        pagingData.refresh() // pull to refresh call here
        refreshing = false
    }

    // Invokes refresh() when the user releases a pull past the threshold.
    val pullRefreshState = rememberPullRefreshState(refreshing, ::refresh)

    Box(modifier = Modifier
        .fillMaxSize()
        .pullRefresh(pullRefreshState)
    ) {
        PaginationStateScreen(
            pagingState = loadState.value
        ) {
            // When no items are loaded, the content lambda draws nothing.
            if (pagingData.itemCount != 0) {
                NewsPagingList(
                    pagingData = pagingData,
                    navigateToDetail = { navigateToDetail(it) }
                )
            }
        }

        // It is declared after the content in the Box, so it is drawn above the list at the top
        // center.
        PullRefreshIndicator(
            refreshing, pullRefreshState,
            Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * Draws one card for an item that may be null, such as a paging placeholder. A null article gives
 * empty title and description texts, and a click then passes a null id.
 */
@Composable
fun ItemArticle(
    article: Promotion?,
    navigateToDetail: (Int?) -> Unit,
) {
    Card(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 4.dp, bottom = 4.dp)
            .clickable { navigateToDetail.invoke(article?.promotionId) },
        shape = RoundedCornerShape(10),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.color_background_card_primary)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        // The image is a square crop filling the card width, and pic_no_image is shown both while
        // it loads and when it fails.
        AsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            contentScale = ContentScale.Crop,
            model = ImageRequest.Builder(LocalContext.current)
                .data(article?.image)
                .build(),
            placeholder = painterResource(R.drawable.pic_no_image),
            error = painterResource(R.drawable.pic_no_image),
            contentDescription = ""
        )
        Text(
            text = article?.title ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            style = titleTextStyle(FontWeight.Medium),
            textAlign = TextAlign.Start,
        )
        // The short description is cut to three lines and ends with an ellipsis.
        Text(
            text = article?.shortDescription ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Start,
            style = bodyTextStyle(),
        )
        Text(
            text = stringResource(id = R.string.READ_MORE),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
            textAlign = TextAlign.Start,
            style = brandedTextStyle(FontWeight.Medium),
        )
    }
}

@Composable
fun NewsPagingList(
    pagingData: LazyPagingItems<Promotion>,
    navigateToDetail: (Int?) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .padding(top = 12.dp, bottom = 12.dp)
            .fillMaxSize(),
        state = rememberLazyListState(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Items are keyed by promotionId, so loaded pages must not repeat an id, because
        // LazyColumn requires unique keys. Reading pagingData[index] also lets paging fetch
        // further pages as the user scrolls near the end.
        items(
            count = pagingData.itemCount,
            key = pagingData.itemKey { it.promotionId },
        ) { index ->
            ItemArticle(pagingData[index]) { id -> navigateToDetail.invoke(id) }
        }

        // While the next page is loading, a spinner is added as the last row, and it disappears
        // once the append state leaves Loading.
        if (pagingData.loadState.append is LoadState.Loading) {
            item {
                CircularProgressIndicator()
            }
        }
    }
}
