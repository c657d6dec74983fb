/*
 * Chooses what a paged list shows from its PagingState. It shows a spinner on the first load, an
 * empty stub once loaded with no items, and the error screen on failure. Otherwise it shows the
 * caller's content.
 */
package ua.com.wl.presentation.compose.state_screen_utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import io.uployal.pro.R
import paging.PagingState

@Composable
fun PaginationStateScreen(
    emptyScreenMessage: String = stringResource(id = R.string.NOT_FOUND),
    emptyScreenStub: Painter = painterResource(id = R.drawable.ic_stub_empty_offers),
    pagingState: PagingState?,
    content: @Composable () -> Unit
) {
    // Branches are tried in order, so failure is checked only after the initial-loading and empty
    // cases. A null state matches none of them and draws nothing.
    when {
        pagingState is PagingState.LoadingState && pagingState.isInitial -> ProgressBarScreen()

        // Being empty is not enough, since the stub appears only when the state is also loaded.
        pagingState?.isEmpty == true && pagingState.isLoaded -> {
            EmptyScreen(
                message = emptyScreenMessage,
                stub = emptyScreenStub
            )
        }
        pagingState?.isFailure == true -> {
            PaginationErrorScreen(
                uiState = pagingState
            )
        }
        // Content stays visible once loaded and while further pages are loading
        pagingState is PagingState.LoadedState && !pagingState.isEmpty ||
                pagingState is PagingState.LoadingState && !pagingState.isInitial -> {
            content.invoke()
        }
    }
}
