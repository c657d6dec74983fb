/*
 * Renders a settings screen with a top bar and one card of four rows: two rows hand taps to caller
 * callbacks, and two rows are switches backed by keys in the preferences storage of
 * `ThemePreferences`. `SettingsScreen` reads each switch's starting value from that storage and
 * passes a save lambda that writes the new value back. `ItemSetting` keeps its own remembered
 * switch state and calls that lambda from an effect whenever the state changes. `ItemDivider`
 * draws the padded line between rows.
 */
package ua.com.wl.presentation.screens.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.edit

import io.uployal.pro.R
import app.settings.ThemePreferences
import ua.com.wl.presentation.compose.compose_view.ToggleSwitch
import ua.com.wl.presentation.compose.mediumPrimaryTextStyle
import ua.com.wl.presentation.compose.smallGreyTextStyle

/**
 * The back icon calls `actionNavigation`, and the first two rows call `actionAppTheme` and
 * `actionNotification`. `appPreferences` is read and written only by the last two rows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    appPreferences: ThemePreferences,
    actionNotification: () -> Unit,
    actionAppTheme: () -> Unit,
    actionNavigation: () -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(id = R.string.SETTINGS))
                },
                navigationIcon = {
                    IconButton(
                        onClick = actionNavigation,
                        content = {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        },
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(id = R.color.color_background_primary)
                ),
                modifier = Modifier.shadow(elevation = 3.dp),
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(colorResource(id = R.color.color_background_primary))
        ) {
            Card(
                modifier = Modifier.padding(16.dp),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.color_background_card_primary)),
                border = BorderStroke(1.dp, colorResource(id = R.color.color_thirty))
            ) {
                // With an action and no save lambda, a tap runs the callback and nothing is
                // persisted. Passing false also hides the switch.
                ItemSetting(
                    title = stringResource(id = R.string.APP_THEME),
                    description = stringResource(id = R.string.APP_THEME_SETTINGS),
                    showSwitchButton = false,
                    action = actionAppTheme
                )
                ItemDivider()
                ItemSetting(
                    title = stringResource(id = R.string.NOTIFICATIONS_SOUND_TITLE),
                    description = stringResource(id = R.string.NOTIFICATIONS_SOUND_MESSAGE),
                    showSwitchButton = false,
                    action = actionNotification
                )
                ItemDivider()
                // This row gets the switch by default and falls back to true when the key was
                // never stored. The stored value only seeds the switch's remembered state, so a
                // change made elsewhere while this screen is shown is not reflected here.
                ItemSetting(
                    title = stringResource(id = R.string.BONUSES_SOUND_TITLE),
                    description = stringResource(id = R.string.BONUSES_SOUND_MESSAGE),
                    checked = appPreferences.storage.preferences.getBoolean("bonuses_sound", true),
                    save = {
                        appPreferences.storage.preferences.edit {
                            putBoolean("bonuses_sound", it)
                        }
                    }
                )
                ItemDivider()
                // Vibration falls back to false when the key is absent, unlike the sound row,
                // which falls back to true.
                ItemSetting(
                    title = stringResource(id = R.string.BONUSES_VIBRO_TITLE),
                    description = stringResource(id = R.string.BONUSES_VIBRO_MESSAGE),

                    checked = appPreferences.storage.preferences.getBoolean("bonuses_vibration", false),
                    save = {
                        appPreferences.storage.preferences.edit {
                            putBoolean("bonuses_vibration", it)
                        }
                    }
                )
            }
        }
    }
}

@Composable
fun ItemSetting(
    title: String,
    description: String,
    showSwitchButton: Boolean = true,
    checked: Boolean = true,
    save: ((Boolean) -> Unit)? = null,
    action: (() -> Unit)? = null,
) {
    // `remember` has no key, so `checked` is read only on first composition. A new `checked`
    // passed on later recompositions is ignored.
    var switchOn by remember { mutableStateOf(checked) }
    // Persists the switch state whenever it changes
    LaunchedEffect(switchOn) {
        // The effect also runs when the row first enters composition, so the starting value is
        // written back once. For example, with no stored `bonuses_sound` key, opening the screen
        // stores true.
        save?.let { it(switchOn) }
    }
    Row(
        modifier = Modifier
            .clickable {
                // An action takes precedence over toggling, so rows built with an action never
                // change `switchOn` through a row tap.
                if (action != null) {
                    action()
                } else {
                    switchOn = !switchOn
                }
            }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Weight 1 gives the text column the remaining width. Long descriptions wrap instead of
        // pushing the switch off the end of the row.
        Column(horizontalAlignment = Alignment.Start, modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = mediumPrimaryTextStyle(FontWeight.Medium)
            )
            Text(
                text = description,
                modifier = Modifier.padding(top = 8.dp),
                style = smallGreyTextStyle()
            )
        }
        if (showSwitchButton) {
            // The callback ignores the value it receives and flips the shared state. A tap on the
            // switch and a tap on the row therefore take the same path and trigger the same save
            // effect.
            ToggleSwitch(
                modifier = Modifier.padding(start = 8.dp),
                checked = switchOn,
                onCheckedChange = {
                    switchOn = !switchOn
                }
            )
        }
    }
}

@Composable
fun ItemDivider() {
    // Uses the same 16 dp horizontal inset as the rows, so the line lines up with their content
    // rather than the card edge.
    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = colorResource(id = R.color.color_separator_small))
}
