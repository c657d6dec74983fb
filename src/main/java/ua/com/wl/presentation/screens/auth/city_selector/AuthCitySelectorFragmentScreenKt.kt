/*
 * Shows a pull-to-refresh, paged list of cities from which the user picks one, with a tick beside
 * the city whose id equals the view model's cityId. AuthCitySelectorFragmentScreen collects the
 * view model's paged cities, copies their load state back into the view model's state, and lets
 * PaginationStateScreen wrap the list based on that state. CitiPagingScreen lays the loaded cities
 * out as CityItem rows, and tapping a row passes that city to returnWithResult, while the close
 * icon in the top bar calls navigateUp.
 */
package ua.com.wl.presentation.screens.auth.city_selector

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asLiveData
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import io.uployal.pro.R
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.paging.toUiState
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.presentation.compose.mediumPrimaryTextStyle
import ua.com.wl.presentation.compose.state_screen_utils.PaginationStateScreen
import ua.com.wl.utils.CoroutineDefaults

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun AuthCitySelectorFragmentScreen(
    viewModel: AuthCitySelectorFragmentVM, navigateUp: () -> Unit, returnWithResult: (City?) -> Unit
) {
    // The paging flow is collected in the context given by CoroutineDefaults.defaultDispatcher,
    // and pagingState below is read from the same view model state that the effect writes to.
    val pagingData = viewModel.cities.collectAsLazyPagingItems(CoroutineDefaults.defaultDispatcher)
    val pagingState by viewModel.state.collectAsState()

    // Keyed on the combined load state, so the effect runs again on each change (refresh, append
    // or prepend). Writing the mapped value into viewModel.state is what makes pagingState above,
    // and so PaginationStateScreen, follow the pager.
    LaunchedEffect(pagingData.loadState) {
        viewModel.state.value = pagingData.loadState.toUiState(null)
    }

    // rememberSaveable keeps the flag across configuration changes, and the indicator below reads
    // it.
    var refreshing by rememberSaveable { mutableStateOf(false) }

    // onRefresh asks the pager to reload from the start through pagingData.refresh(), then clears
    // the flag in the same callback.
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh = {
        refreshing = true
        pagingData.refresh()
        refreshing = false
    })

    Scaffold(topBar = {
        TopAppBar(title = {
            Title()
        }, modifier = Modifier.shadow(3.dp), navigationIcon = {
            IconButton(onClick = navigateUp) {
                CloseIcon()
            }
        }, colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colorResource(id = R.color.color_background_primary)
        )
        )
    },

        ) {
        // padding(it) keeps the content below the top bar. Because the indicator is declared after
        // PaginationStateScreen, it is drawn above the list.
        Box(
            Modifier
                .fillMaxSize()
                .padding(it)
                .background(colorResource(R.color.color_background_primary))
                .pullRefresh(pullRefreshState)
        ) {
            PaginationStateScreen(pagingState = pagingState) {
                // With zero items no list is composed at all, so only what PaginationStateScreen
                // shows for the current state is visible.
                if (pagingData.itemCount != 0) {
                    CitiPagingScreen(pagingData, viewModel.cityId, returnWithResult)
                }
            }

            PullRefreshIndicator(
                refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter),
            )

        }

    }
}

/**
 * item is nullable because LazyPagingItems can return null for an index. A tap passes whatever was
 * given, null included, to returnWithResult, and a null item shows an empty name.
 */
@Composable
fun CityItem(item: City?, isCurrent: Boolean, returnWithResult: (City?) -> Unit) {
    Column(Modifier.fillMaxWidth().clickable {
        returnWithResult.invoke(item)
    }) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                item?.name ?: "", Modifier.weight(1f, true), textAlign = TextAlign.Start,
                style = mediumPrimaryTextStyle()
            )
            // The tick is the only visual difference between the current city and the others.
            if (isCurrent) {
                Icon(
                    painter = painterResource(R.drawable.ic_tick),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(R.color.color_branded)
                )
            }
        }
        Divider(
            Modifier.fillMaxWidth(),
            color = colorResource(R.color.color_separator_small)
        )
    }

}

@Composable
fun CitiPagingScreen(
    pagingData: LazyPagingItems<City>, currentCityId: Int, returnWithResult: (City?) -> Unit
) {
    // Padding is applied before fillMaxSize, so the 12 dp gaps come out of the full area instead
    // of adding to it.
    LazyColumn(
        Modifier
            .padding(top = 12.dp, bottom = 12.dp)
            .fillMaxSize(),
        rememberLazyListState(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Keys come from city ids, and LazyColumn requires keys to be unique, so two loaded cities
        // with the same id would throw. Indexing pagingData also tells the pager which position is
        // being read, which lets it fetch further pages as the user scrolls.
        items(
            count = pagingData.itemCount,
            key = pagingData.itemKey { it.id }
        ) { index ->
            val city = pagingData[index]
            // With currentCityId 5, only a city with id 5 gets the tick. A null entry gives null
            // == 5, which is false, so it is never marked.
            CityItem(city, city?.id == currentCityId, returnWithResult)
        }
        // Progress row at the end while the next page is loading
        if (pagingData.loadState.append is LoadState.Loading) {
            item {
                // Added as an extra item after the cities, so it shows up below the last loaded
                // row.
                progress()
            }
        }

    }
}
