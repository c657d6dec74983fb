/*
 * Maps one PagingResult to a spinner, the caller's content or an error screen whose action calls
 * actionError. A null or unmatched result draws nothing.
 */
package ua.com.wl.presentation.compose.state_screen_utils

import androidx.compose.runtime.Composable
import paging.PagingResult

@Composable
fun StateScreen(
    uiState: PagingResult<Unit>?,
    actionError: () -> Unit,
    content: @Composable () -> Unit
) {
    // Loading is checked first, so it wins if several flags are set.
    when {
        uiState?.isLoading == true -> {
            ProgressBarScreen()
        }
        uiState?.isSuccess == true -> {
            content.invoke()
        }
        uiState?.isFailure == true -> {
            ErrorScreen(
                uiState = uiState,
                action = { actionError() }
            )
        }
    }
}
