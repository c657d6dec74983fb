package ua.com.wl.presentation.compose.state_screen_utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import io.uployal.pro.R

/**
 * Fills its space and centers a 50 dp circular spinner in the branded color. Both state screens
 * use it as their loading view.
 */
@Composable
internal fun ProgressBarScreen() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // No progress value is passed, so the indicator spins indefinitely rather than showing a
        // fraction.
        CircularProgressIndicator(
            modifier = Modifier
                .size(50.dp),
            color = colorResource(id = R.color.color_branded)
        )
    }
}
