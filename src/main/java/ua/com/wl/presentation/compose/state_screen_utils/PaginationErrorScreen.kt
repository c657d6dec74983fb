/*
 * Shows a centered error image and message for a paging failure and draws nothing for any other
 * state or for null. Both the picture and the text are looked up from the failure's throwable.
 */
package ua.com.wl.presentation.compose.state_screen_utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import errors.getErrorResourceRes
import errors.getErrorResourceText
import paging.PagingState
import ua.com.wl.presentation.compose.TextStyles

@Composable
fun PaginationErrorScreen(uiState: PagingState?) {
    // The type check filters out both null and non-failure states. It also smart-casts uiState, so
    // throwable can be read below.
    if (uiState !is PagingState.FailureState) return
    val context = LocalContext.current
    // The vertical scroll keeps the image and message reachable when they are taller than the
    // available space.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Image and text are resolved from the same throwable, so the picture and the message
            // always describe one error.
            val resId = getErrorResourceRes(context, uiState.throwable)
            val painter = painterResource(id = resId)

            Image(painter = painter, contentDescription = "Empty Image")
            val errorString = getErrorResourceText(context, uiState.throwable)
            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = errorString,
                style = TextStyles.error,
                textAlign = TextAlign.Center
            )
        }
    }
}
