/*
 * Builds a scrollable menu screen in Jetpack Compose, where every row is a clickable card that
 * calls one of the lambdas handed in by the caller. OtherScreen observes three LiveData values on
 * the view model (rank, isLoading, businessInfo) and reads configurator flags to decide which rows
 * and blocks to draw. ProfileBlock shows the profile summary and delegates the picture to
 * AvatarBlock, which picks a gendered image or an initials circle. ItemOther is the shared row
 * used for all other menu entries. No state lives here beyond what observeAsState and
 * rememberScrollState keep, so each recomposition re-reads the LiveData values and configurator
 * flags.
 */
package ua.com.wl.presentation.screens.other

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.data.profile.Profile
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.presentation.compose.dpToSp
import ua.com.wl.presentation.compose.largeGreyTextStyle
import ua.com.wl.presentation.compose.regularGreyTextStyle
import ua.com.wl.presentation.compose.regularPrimaryTextStyle
import io.uployal.pro.R

/**
 * Lays out, top to bottom: a profile block and city row or a register row, a card with news, map
 * and optional bookings, an optional referral banner, a card with settings and info entries, and a
 * logout row. Each action lambda is invoked only from its row's click handler, so all navigation
 * stays with the caller.
 */
@Composable
fun OtherScreen(
    viewModel: OtherFragmentVM,
    actionProfile: () -> Unit,
    actionCity: () -> Unit,
    actionRegister: () -> Unit,
    actionNews: () -> Unit,
    actionMap: () -> Unit,
    actionBookings: () -> Unit,
    actionInviteFriends: () -> Unit,
    actionSettings: () -> Unit,
    actionFaq: () -> Unit,
    actionFeedback: () -> Unit,
    actionPrivacyPolicy: () -> Unit,
    actionAboutDeveloper: () -> Unit,
    actionLogout: () -> Unit,
) {

    // The profile comes from the rank LiveData and is null until it emits; ProfileBlock and the
    // city row both accept that null.
    val profileState = viewModel.rank.observeAsState()
    // The flag has three observable values (null, false, true), and the branches below compare
    // with == false and == true. So while the LiveData has not emitted yet, neither the profile
    // group, the register row nor the logout row is drawn.
    val isLoadingState = viewModel.isLoading.observeAsState()
    val businessInfoState = viewModel.businessInfo.observeAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // The profile block and city row appear only when the flag is exactly false; the city name
        // goes into the row's right-aligned info text.
        if (isLoadingState.value == false) {
            ProfileBlock(profileState.value, action = { actionProfile.invoke() })
            ItemOther(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.unit_dp_16),
                    end = dimensionResource(R.dimen.unit_dp_16),
                    top = dimensionResource(R.dimen.unit_dp_4),
                    bottom = dimensionResource(R.dimen.unit_dp_4)
                ),
                icon = R.drawable.ic_map_pin,
                label = stringResource(id = R.string.CITY),
                info = profileState.value?.cityName.toString(),
                action = { actionCity.invoke() }
            )
        }
        // This is the exact opposite test of the block above, so at most one of the profile group
        // or the register row is shown at a time.
        if (isLoadingState.value == true) {
            ItemOther(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.unit_dp_16),
                    end = dimensionResource(R.dimen.unit_dp_16),
                    top = dimensionResource(R.dimen.unit_dp_4),
                    bottom = dimensionResource(R.dimen.unit_dp_4)
                ),
                icon = R.drawable.ic_user_profile,
                label = stringResource(id = R.string.REGISTER),
                action = { actionRegister.invoke() }
            )
        }

        // The rows inside pass border = null and no padding, so they stack flush and the card's
        // single border and rounded shape frame them as one group.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.unit_dp_16),
                    end = dimensionResource(R.dimen.unit_dp_16),
                    top = dimensionResource(R.dimen.unit_dp_4),
                    bottom = dimensionResource(R.dimen.unit_dp_4)
                ),
            shape = RoundedCornerShape(dimensionResource(R.dimen.surface_corner_radius_10dp)),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.color_background_card_primary)
            ),
            border = BorderStroke(1.dp, colorResource(id = R.color.color_thirty))
        ) {
            ItemOther(
                border = null,
                label = stringResource(id = R.string.ALL_ARTICLES),
                icon = R.drawable.ic_other_news_feed,
                action = { actionNews.invoke() }
            )
            ItemOther(
                border = null,
                label = stringResource(id = R.string.MAP_ITEM_TITLE),
                icon = R.drawable.ic_other_establishments,
                action = { actionMap.invoke() }
            )
            // The bookings row needs all three conditions. Business info must be loaded with
            // hasTableReservation true, the DLP_SHOW_RESERVATIONS_BLOCK flag must read true, and
            // the template name must be PREMIUM or OPTIMAL. For example, with reservations on, the
            // flag true and a template named BASIC, the row is hidden. When businessInfo is still
            // null, the first test already fails.
            if (businessInfoState.value?.hasTableReservation == true &&
                viewModel.configurator.getBoolean("DLP_SHOW_RESERVATIONS_BLOCK", true) &&
                (viewModel.configurator.template().name == "PREMIUM" || viewModel.configurator.template().name == "OPTIMAL")
            )
                ItemOther(
                    border = null,
                    label = stringResource(id = R.string.MY_RESERVATIONS),
                    icon = R.drawable.ic_other_bookings,
                    action = { actionBookings.invoke() }
                )
        }

        // Padding comes before background and clickable in the chain, so both the gradient and the
        // touch area sit inside the 16/4 dp margins rather than filling the full width.
        if (viewModel.configurator.getBoolean("DLP_SHOW_REFERRAL_SYSTEM", true)) {
            // Referral invite banner on a horizontal gradient
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
                    .background(
                        brush = Brush.horizontalGradient(
                            listOf(
                                colorResource(id = R.color.color_gradient_first),
                                colorResource(id = R.color.color_gradient_second)
                            )
                        ),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.surface_corner_radius_10dp))
                    )
                    .clickable { actionInviteFriends.invoke() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title and description are read into locals, and the buildString below joins
                // them, skipping any part that is blank.
                val title = stringResource(id = R.string.REFERAL_INVITE_BUTTON_TITLE)
                val description = stringResource(id = R.string.REFERAL_INVITE_BUTTON_DESCRIPTION)
                // Material3 Text uses the explicit color argument over the style's color, so the
                // white secondary color wins here. weight(1f) gives the text all the width the
                // image leaves over.
                Text(
                    text = buildString {
                        // A blank title also drops its newline, so the description moves to the
                        // first line. With the title "Invite" and a blank description, the text is
                        // "Invite\n". With both blank, the text is empty, but the image still
                        // shows.
                        if (title.isNotBlank()) {
                            append(title)
                            append('\n')
                        }
                        if (description.isNotBlank()) {
                            append(description)
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(16.dp),
                    color = colorResource(id = R.color.color_secondary_white),
                    style = TextStyle(
                        color = colorResource(id = R.color.color_text_secondary),
                        fontSize = dpToSp(dimensionResource(R.dimen.text_size_medium)),
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(androidx.compose.ui.text.font.l_2.a())
                    )
                )
                // The image has no weight, so it keeps its intrinsic size at the row's end, and
                // contentDescription is null.
                Image(
                    painter = painterResource(id = R.drawable.ic_invite_friends_other),
                    contentDescription = null
                )
            }
        }

        // This second grouped card uses the same framing as the first. Modifier.padding(0.dp) on
        // two of its rows lays out the same as the default empty Modifier.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.unit_dp_16),
                    end = dimensionResource(R.dimen.unit_dp_16),
                    top = dimensionResource(R.dimen.unit_dp_4),
                    bottom = dimensionResource(R.dimen.unit_dp_4)
                ),
            shape = RoundedCornerShape(dimensionResource(R.dimen.surface_corner_radius_10dp)),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.color_background_card_primary)
            ),
            border = BorderStroke(1.dp, colorResource(id = R.color.color_thirty))
        ) {

            ItemOther(
                modifier = Modifier.padding(0.dp),
                border = null,
                label = stringResource(id = R.string.SETTINGS),
                icon = R.drawable.ic_other_settings,
                action = { actionSettings.invoke() }
            )
            ItemOther(
                border = null,
                label = stringResource(id = R.string.FAQ),
                icon = R.drawable.ic_other_faq,
                action = { actionFaq.invoke() }
            )
            ItemOther(
                modifier = Modifier.padding(0.dp),
                border = null,
                label = stringResource(id = R.string.FEEDBACK),
                icon = R.drawable.ic_other_feedback,
                action = { actionFeedback.invoke() }
            )
            ItemOther(
                border = null,
                label = stringResource(id = R.string.PRIVACY_POLICY),
                icon = R.drawable.ic_privacy_policy,
                action = { actionPrivacyPolicy.invoke() }
            )
            ItemOther(
                border = null,
                label = stringResource(id = R.string.ABOUT_DEVELOPER),
                icon = R.drawable.ic_shield,
                action = { actionAboutDeveloper.invoke() }
            )
        }

        // Logout uses the same == false test as the profile block, so it appears only with the
        // profile. Its 16 dp bottom padding closes the scrolling list.
        if (isLoadingState.value == false) {
            // showNavigateIcon = false drops the chevron, so this row reads as an action rather
            // than a navigation entry.
            ItemOther(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.unit_dp_16),
                    end = dimensionResource(R.dimen.unit_dp_16),
                    top = dimensionResource(R.dimen.unit_dp_4),
                    bottom = dimensionResource(R.dimen.unit_dp_16)
                ),
                icon = R.drawable.ic_other_sign_out,
                label = stringResource(id = R.string.LOGOUT),
                showNavigateIcon = false,
                action = { actionLogout.invoke() }
            )
        }
    }
}

/**
 * The defaults (a thin border and rounded corners) make a standalone row look like its own card;
 * rows placed inside a grouping Card override border with null. The caller's modifier is applied
 * before fillMaxWidth and clickable, so padding passed in sits outside the touch area.
 */
@Composable
fun ItemOther(
    modifier: Modifier = Modifier,
    border: BorderStroke? = BorderStroke(1.dp, colorResource(id = R.color.color_thirty)),
    shape: Shape = RoundedCornerShape(dimensionResource(R.dimen.surface_corner_radius_10dp)),
    icon: Int,
    label: String,
    info: String = "",
    showNavigateIcon: Boolean = true,
    action: () -> Unit
) {
    // Only the card's clickable reacts to taps; icon, texts and chevron have no handlers of their
    // own.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable { action.invoke() },
        shape = shape,
        border = border,
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.color_background_card_primary)
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The leading icon is tinted with the brand color whatever drawable id is passed in.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "icon",
                modifier = Modifier.size(dimensionResource(R.dimen.icon_size_small)),
                tint = colorResource(id = R.color.color_branded)
            )
            // The label keeps its natural width, and the info text after it takes the rest.
            Text(
                text = label,
                modifier = Modifier.padding(start = 18.dp),
                style = largeGreyTextStyle(FontWeight.Medium)
            )
            // Because info takes weight 1f and aligns to the end, it pushes the chevron to the
            // right edge even when it holds the default empty string. This keeps chevrons lined up
            // across rows with and without info.
            Text(
                text = info,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, end = 16.dp),
                textAlign = TextAlign.End,
                style = regularPrimaryTextStyle()
            )
            // The chevron is drawn only when requested, and the info text then stretches to the
            // row's end padding.
            if (showNavigateIcon)
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = "chevron icon",
                    modifier = Modifier.size(dimensionResource(R.dimen.icon_size_small)),
                    tint = colorResource(id = R.color.color_text_grey)
                )
        }
    }
}

/**
 * The border is drawn through a modifier, not through the Card's border parameter, and clickable
 * comes after it, so taps cover the bordered area. The card colors are not set, so the inner Row
 * paints the card background itself.
 */
@Composable
fun ProfileBlock(profile: Profile?, action: () -> Unit) {
    Card(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.unit_dp_16),
                end = dimensionResource(R.dimen.unit_dp_16),
                top = dimensionResource(R.dimen.unit_dp_16),
                bottom = dimensionResource(R.dimen.unit_dp_4)
            )
            .border(
                BorderStroke(1.dp, colorResource(id = R.color.color_thirty)),
                shape = RoundedCornerShape(dimensionResource(R.dimen.surface_corner_radius_10dp))
            )
            .clickable { action.invoke() }
    ) {
        // Background is applied before padding, so the color fills the whole row, including the 16
        // dp inset.
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.color_background_card_primary))
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The avatar comes first. The text column in the middle takes weight 1f, with extra
            // end padding that keeps text clear of the trailing chevron.
            AvatarBlock(profile)
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, end = 24.dp)
            ) {
                // A missing profile or name shows as an empty line. Long names are cut to one line
                // with an ellipsis.
                Text(
                    text = profile?.fullName ?: "",
                    modifier = Modifier.padding(bottom = 8.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = regularGreyTextStyle(FontWeight.Medium)
                )
                Text(
                    text = profile?.phone.toString(),
                    style = largeGreyTextStyle(FontWeight.Medium)
                )
            }
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = "chevron icon",
                modifier = Modifier.size(dimensionResource(R.dimen.icon_size_small)),
                tint = colorResource(id = R.color.color_text_grey)
            )
        }
    }
}

/**
 * The picture is chosen from the profile's gender, and the initials are computed up front even
 * when the picture branch does not use them.
 */
@Composable
fun AvatarBlock(profile: Profile?) {
    val colorBranded = colorResource(id = R.color.color_branded)
    // Empty pieces from repeated spaces give null from firstOrNull and are dropped by mapNotNull.
    // "Anna  Lee" splits into "Anna", "" and "Lee", giving "AL". A name of only spaces leaves an
    // empty list, so reduceOrNull returns null. There is no cap on the count, so a four-part name
    // gives four letters.
    val userName = profile?.fullName
    // First letter of every space-separated part of the name
    val initials =
        userName?.split(' ')?.mapNotNull { it.firstOrNull()?.toString() }
            ?.reduceOrNull { acc, s -> acc + s }
    // This is declared without a value and assigned only in the two gender branches, which also
    // are the only places that read it.
    val avatarBitmap: Painter?
    when (profile?.gender) {
        // Female and male profiles get a fixed drawable. A null profile, a null gender or any
        // other Gender value falls through to the initials branch.
        Gender.FEMALE -> {
            avatarBitmap = painterResource(id = R.drawable.ic_avatar_female)
            Image(
                avatarBitmap,
                contentDescription = null
            )
        }

        Gender.MALE -> {
            avatarBitmap = painterResource(id = R.drawable.ic_avatar_male)

            Image(
                avatarBitmap,
                contentDescription = null
            )
        }

        else -> {
            // When there are no initials, this draws empty text, but the circle behind it is still
            // painted.
            Text(
                text = initials ?: "",
                modifier = Modifier
                    .padding(16.dp)
                    .drawBehind {
                        // drawBehind paints before the text, so the letters sit on top. The circle
                        // is centered on the padded text box, and its radius is 80 pixels, not dp,
                        // so its on-screen size changes with screen density.
                        drawCircle(
                            color = colorBranded,
                            radius = 80f
                        )
                    },
                style = TextStyle(
                    color = colorResource(id = R.color.color_secondary_white),
                    fontSize = dpToSp(22.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(androidx.compose.ui.text.font.l_2.a())
                )
            )
        }
    }
}
