/*
 * Draws a circular progress ring with a centered percentage label. A saveable currentProgress
 * holds the target, the keyed LaunchedEffect copies the progress argument into it, and
 * animateFloatAsState tweens toward it using the given duration and delay. Both the arc and the
 * text read the animated value, so they stay in step during the animation.
 */
package ua.com.wl.presentation.compose.compose_view

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.uployal.pro.R
import ua.com.wl.presentation.compose.mediumPrimaryTextStyle

@Composable
fun CircularProgressBar(
    modifier: Modifier = Modifier,
    progress: Float = 0f,
    textStyle: TextStyle = mediumPrimaryTextStyle(FontWeight.Normal),
    remainingStrokeWidth: Dp = dimensionResource(R.dimen.circular_progress_background_stroke_width),
    progressStrokeWidth: Dp = dimensionResource(R.dimen.circular_progress_main_stroke_width),
    size: Dp = 70.dp,
    animationDuration: Int = 0,
    animationDelay: Int = 0,
    foregroundIndicatorColor: Color = colorResource(R.color.color_branded),
    backgroundIndicatorColor: Color = colorResource(R.color.color_thirty)
) {
    // Starting at 0 makes the first display animate up from 0. Because the value is saveable, a
    // restored screen starts from the last target instead of replaying from 0.
    var currentProgress by rememberSaveable { mutableStateOf(0f) }

    // With the default duration and delay of 0, the value jumps straight to the target with no
    // visible animation.
    val animateProgress = animateFloatAsState(
        targetValue = currentProgress,
        animationSpec = tween(animationDuration, animationDelay)
    )

    // Keyed on progress, this runs on composition entry and again whenever progress changes.
    LaunchedEffect(progress) {
        currentProgress = progress
    }

    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.size(size)) {
            drawCircle(
                color = backgroundIndicatorColor,
                radius = size.toPx() / 2,
                style = Stroke(width = remainingStrokeWidth.toPx(), cap = StrokeCap.Round),
            )
            // Progress is on a 0 to 100 scale. For example, 25 gives a sweep of 25 / 100 * 360 =
            // 90 degrees, starting at -90 (twelve o'clock) and going clockwise, within bounds that
            // fill the canvas.
            drawArc(
                color = foregroundIndicatorColor,
                startAngle = -90f,
                sweepAngle = animateProgress.value / 100 * 360,
                useCenter = false,
                style = Stroke(width = progressStrokeWidth.toPx(), cap = StrokeCap.Square),
            )
        }
        // toInt truncates, so an animated value of 99.7 shows as 99%.
        Text(
            text = "${animateProgress.value.toInt()}%",
            style = textStyle,
        )
    }
}
