/*
 * Wraps the Material 3 Switch as a stateless toggle with fixed app colours. The caller owns the
 * checked value and must update it from onCheckedChange, or the switch will not move.
 */
package ua.com.wl.presentation.compose.compose_view

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import io.uployal.pro.R

@Composable
fun ToggleSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Both thumb colours use the same resource, so only the track colour, and the border when
    // unchecked, tell on from off.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        thumbContent = {},
        colors = SwitchDefaults.colors(
            checkedThumbColor = colorResource(id = R.color.color_secondary_white),
            checkedTrackColor = colorResource(id = R.color.color_branded),
            uncheckedThumbColor = colorResource(id = R.color.color_secondary_white),
            uncheckedTrackColor = colorResource(id = R.color.color_button_disable_grey),
            uncheckedBorderColor = colorResource(id = R.color.color_button_disable_grey)
        )
    )
}
