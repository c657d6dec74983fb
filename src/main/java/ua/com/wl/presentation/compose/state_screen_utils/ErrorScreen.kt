/*
 * Renders the failure view for a paging result. It first picks which state to judge, and only when
 * that state is a Failure does it show an image and message derived from the throwable. A refresh
 * button below them calls the given action. Any other state, including null, draws nothing, so the
 * caller can place this composable next to its normal content without checking the state first.
 */
package ua.com.wl.presentation.compose.state_screen_utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import errors.getErrorResourceRes
import errors.getErrorResourceText

import io.uployal.pro.R

import paging.PagingResult as UiState

import ua.com.wl.presentation.compose.buttonTextStyle
import ua.com.wl.presentation.compose.messageTextStyle

@Composable
fun ErrorScreen(
    uiState: UiState<*>?,
    action: () -> Unit
) {
    val context = LocalContext.current
    // An empty result is judged by the state that preceded it
    val errorResult = if (uiState is UiState.Empty) {
        uiState.lastState
    } else {
        uiState
    }
    // The smart cast here makes errorResult a Failure, which exposes the throwable used below.
    if (errorResult is UiState.Failure) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image and the message are both looked up from the same throwable by the
                // errors helpers, using the context read at the top.
                Image(
                    painter = painterResource(
                        id = getErrorResourceRes(
                            context,
                            errorResult.throwable
                        )
                    ),
                    contentDescription = "Empty Image",
                )
                Text(
                    text = getErrorResourceText(context, errorResult.throwable),
                    modifier = Modifier.padding(top = 12.dp),
                    textAlign = TextAlign.Center,
                    style = messageTextStyle(),
                )
                // The whole icon-and-label row is the button's content, so a tap on either one
                // calls action. Retrying or reloading is left entirely to the caller.
                IconButton(onClick = { action() }) {

                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Icon(
                            painter = painterResource(id = R.drawable.ic_refresh),
                            contentDescription = "",
                            tint = colorResource(id = R.color.color_branded),
                            modifier = Modifier.size(24.dp)
                        )

                        Text(
                            text = stringResource(id = R.string.REFRESH),
                            style = buttonTextStyle(),
                            modifier = Modifier.padding(start = 5.dp)
                        )
                    }

                }
            }
        }
    }
}
