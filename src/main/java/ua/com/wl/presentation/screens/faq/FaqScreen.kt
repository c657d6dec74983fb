/*
 * Shows a scrolling list of FAQ entries as cards: each card has a title row and reveals or hides
 * its description when tapped. FaqScreen passes each FaqItem, in list order, to ItemFaq. ItemFaq
 * owns a private expanded flag, which drives both the chevron icon and the animated description.
 * Expansion state stays inside each card and is never reported back to the caller.
 */
package ua.com.wl.presentation.screens.faq

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.style.TextAlign
import io.uployal.pro.R
import ua.com.wl.presentation.compose.mediumPrimaryTextStyle
import ua.com.wl.presentation.compose.regularPrimaryTextStyle

@Composable
fun FaqScreen(
    elements: List<FaqItem>
) {
    // LazyColumn composes only the cards on screen, and the top padding separates the list from
    // the content above it. An empty list renders nothing.
    LazyColumn(
        modifier = Modifier
            .padding(
                top = dimensionResource(id = R.dimen.unit_dp_12)
            )
    ) {
        // No key is given, so each card's saved state is tied to its index. If the list is
        // reordered, an expanded flag stays with the position rather than with the entry.
        items(elements.size) { index ->
            val item = elements[index]
            // Each card keeps its own expanded flag, so cards toggle independently.
            ItemFaq(item)
        }
    }
}

@Composable
fun ItemFaq(item: FaqItem) {
    // rememberSaveable keeps the flag through configuration changes and when the card scrolls out
    // of view and back. Every card starts collapsed.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // Padding comes before the border and the click handler, so both sit inside the outer spacing.
    // The 4dp top and bottom padding gives 8dp between neighbouring cards. A tap anywhere inside
    // the border flips expanded without a ripple.
    Card(
        modifier =
        Modifier.padding(
            start = dimensionResource(R.dimen.unit_dp_16),
            top = dimensionResource(R.dimen.unit_dp_4),
            end = dimensionResource(R.dimen.unit_dp_16),
            bottom = dimensionResource(R.dimen.unit_dp_4)

        ).border(
            width = 1.dp,
            color = colorResource(id = R.color.color_thirty),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.surface_corner_radius))
        ).then(
            // clickable without ripple indication
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { expanded = !expanded }
            )
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)

    ) {
        // fillMaxWidth lets the title row and the description span the whole card, drawn on the
        // card background colour with inner padding.
        Column(
            Modifier.fillMaxWidth()
                .background(colorResource(id = R.color.color_background_card_primary))
                .padding(
                    start = dimensionResource(R.dimen.unit_dp_16),
                    top = dimensionResource(R.dimen.unit_dp_12),
                    end = dimensionResource(R.dimen.unit_dp_16),
                    bottom = dimensionResource(R.dimen.unit_dp_12),
                )
        ) {
            Row (
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_faq_item),
                    contentDescription = "faq icon",
                    modifier = Modifier.size(dimensionResource(R.dimen.icon_size_regular)),
                )
                // weight(1f) gives the title the width left between the two icons. A long title
                // therefore wraps instead of pushing the chevron out of the row.
                Text(
                    text = item.title,
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .padding(
                            start = dimensionResource(R.dimen.unit_dp_8),
                            end = dimensionResource(R.dimen.unit_dp_8),
                        ),
                    textAlign = TextAlign.Start,
                    style = mediumPrimaryTextStyle(),
                )
                // The chevron mirrors the flag: up while expanded, down while collapsed.
                Icon(
                    painter = painterResource(
                        id = if (expanded) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down
                    ),
                    contentDescription = "arrow icon",
                    modifier = Modifier.size(dimensionResource(id = R.dimen.icon_size_small)),
                    tint = colorResource(id = R.color.color_text_primary)
                )
            }
            // The description animates in and out with AnimatedVisibility's default transitions,
            // and it leaves the layout once collapsed.
            AnimatedVisibility(
                visible = expanded
            ) {
                // The top padding spaces the description below the title row and is animated
                // together with it.
                Text(
                    text = item.description,
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.unit_dp_12)),
                    style = regularPrimaryTextStyle(),
                )
            }
        }
    }
}
