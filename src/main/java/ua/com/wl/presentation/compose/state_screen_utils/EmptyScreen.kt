/*
 * Shows an empty-state placeholder: a caller-supplied image with a centred message below it,
 * placed in the middle of all the available space. The image is given a null contentDescription,
 * so only the message text describes the screen.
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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ua.com.wl.presentation.compose.messageTextStyle

@Composable
fun EmptyScreen(
    message: String,
    stub: Painter,
) {
    // verticalScroll comes after fillMaxSize, so the box stays at least as tall as the screen and
    // centres content that fits. Content taller than the screen can grow and scroll instead of
    // being clipped.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter =  stub,
                contentDescription = null
            )
            Text(
                text = message,
                modifier = Modifier.padding(top = 12.dp),
                textAlign = TextAlign.Center,
                style = messageTextStyle(),
            )
        }
    }
}
