/*
 * Holds reusable composable lambdas as top-level values, so each one is created once instead of at
 * every call site. The character-limit message is typed as an extension on
 * AnimatedVisibilityScope, so it can be passed straight in as the content of an AnimatedVisibility
 * block. The empty lambda serves as filler content for toggle-switch slots.
 */
package ua.com.wl.presentation.compose.compose_view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.uployal.pro.R
import ua.com.wl.presentation.compose.smallGreyTextStyle

internal val characterLimitMessage: @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
    ) {
        // The icon has a null content description, which marks it as decorative; the text beside
        // it carries the meaning for accessibility services.
        Icon(
            painterResource(id = R.drawable.ic_danger),
            contentDescription = null,
            modifier = Modifier.size(12.dp, 12.dp),
            tint = colorResource(R.color.color_text_grey),
        )
        Text(
            text = stringResource(R.string.CHARACTER_LIMIT_MESSAGE),
            modifier = Modifier.padding(start = 4.dp),
            style = smallGreyTextStyle(),
        )
    }
}

/**
 * This lambda draws nothing, for slots that require content but should stay blank.
 */
internal val emptyToggleSwitchContent: @Composable () -> Unit = {}
