/*
 * Draws a rounded pill with a plus icon, and, when counterVisible is true, a minus icon and the
 * counter text in front of it. The caller owns the count: this composable only shows the string it
 * receives and reports taps through incCounter and decCounter. The shown value therefore changes
 * only after the caller recomposes it with a new counter. When counterVisible is false, only the
 * plus icon is drawn, on the branded background with the secondary tint.
 */
package ua.com.wl.presentation.compose.compose_view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.uployal.pro.R
import ua.com.wl.presentation.compose.regularPrimaryTextStyle

@Composable
fun CounterButton(
    counter: String = "0",
    counterVisible: Boolean = true,
    incCounter: (() -> Unit)? = null,
    decCounter: (() -> Unit)? = null,
) {
    // The background and the plus tint switch together. A visible counter uses color_thirty with
    // the primary tint, and a hidden counter uses color_branded with the secondary tint.
    val lightColor = if (counterVisible) R.color.color_thirty else R.color.color_branded
    val iconTint = if (counterVisible) R.color.color_text_primary else R.color.color_text_secondary
    // RoundedCornerShape(30) takes a percentage of the shorter side, so the corner radius scales
    // with the row height rather than staying a fixed dp.
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .background(
                shape = RoundedCornerShape(30),
                color = colorResource(lightColor),
            ),
    ) {
        // Counter
        if (counterVisible) {
            // composed lets remember run inside the modifier, giving this icon its own interaction
            // source that survives recomposition. indication = null removes the ripple on tap.
            Icon(
                painterResource(id = R.drawable.ic_minus),
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
                    .size(16.dp, 16.dp)
                    .composed {
                        // Click without ripple
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            // When decCounter is null, the icon still consumes the tap but nothing
                            // happens.
                            decCounter?.invoke()
                        }
                    },
                tint = colorResource(R.color.color_text_primary)
            )
            // Counter Text
            Text(
                text = counter,
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp)
                    .wrapContentWidth(align = Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = regularPrimaryTextStyle(),
            )
        }
        // The plus icon is always drawn, so an increment stays possible even while the counter is
        // hidden.
        Icon(
            painterResource(id = R.drawable.ic_plus),
            contentDescription = null,
            modifier = Modifier
                .padding(8.dp)
                .size(16.dp, 16.dp)
                .composed {
                    // Click without ripple
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // When incCounter is null, the tap is ignored.
                        incCounter?.invoke()
                    }
                },
            tint = colorResource(iconTint),
        )
    }
}
