/*
 * Draws a box whose tinted background fills from left to right with a solid bar over
 * animationDuration milliseconds, with widget centered on top. A LaunchedEffect moves the target
 * progress from 0 to 100 on first composition, and animateFloatAsState drives the bar toward it.
 * When the animation finishes, its listener enables the click that calls action.
 */
package ua.com.wl.presentation.compose.compose_view

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import io.uployal.pro.R

@Composable
fun OverlapLayout(
    modifier: Modifier = Modifier,
    animationDuration: Int = 5000,
    color: Color = colorResource(R.color.color_branded),
    action: (() -> Unit)? = null,
    widget: (@Composable () -> Unit)? = null,
) {
    var currentProgress by remember { mutableStateOf(0f) }
    // Stays false until the fill animation ends, so taps do nothing while the bar is still
    // filling.
    var allowAction by remember { mutableStateOf(false) }

    val animateProgress by animateFloatAsState(
        targetValue = currentProgress,
        animationSpec = tween(
            durationMillis = animationDuration,
            easing = LinearEasing
        ),
        finishedListener = { allowAction = true }
    )

    // Runs once when the composable enters composition, and changing the target here starts the
    // linear tween from 0.
    LaunchedEffect(Unit) {
        currentProgress = 100f
    }

    Box(
        modifier = modifier
            .background(color.copy(alpha = 0.5f), RoundedCornerShape(10))
            .clickable(enabled = allowAction) { action?.invoke() },
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Fills the width in proportion to the animated progress (0..100)
            val progress = animateProgress / 100
            // Progress runs from 0 to 100, so a 300px-wide box at animateProgress 40 gets a 120px
            // bar.
            val progressWidth = size.width * progress
            val cornerRadius = 10.dp.toPx()

            drawRoundRect(
                color = color,
                topLeft = Offset.Zero,
                size = Size(progressWidth, size.height),
                cornerRadius = CornerRadius(cornerRadius, cornerRadius)
            )
        }
        // Drawn after the Canvas, so the widget sits above the bar.
        Box {
            widget?.invoke()
        }
    }
}
