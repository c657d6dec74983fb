/*
 * Two helpers that depend on the composition. floatToSp reads its number as dp and divides by the
 * font scale, so 18f at font scale 1.5 gives 12 sp. keyboardAsState returns a Boolean state that
 * an effect tied to the current view updates.
 */
@file:JvmName("ComposeUtilsKt")

package ua.com.wl.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// Kotlin form of ComposeUtilsKt.java (compiled Compose output that Kotlin composables can't call).

/**
 * Converts a raw size to sp using the density from the composition, so the result follows the
 * current screen scale.
 */
@Composable
fun floatToSp(f: Float): TextUnit = with(LocalDensity.current) { f.dp.toSp() }

/**
 * The state is remembered across recompositions, so one object is returned for the life of the
 * composition; the current view is the effect's key and the listener's target.
 */
@Composable
fun keyboardAsState(): State<Boolean> {
    val keyboardState = remember { mutableStateOf(false) }
    val view = LocalView.current
    // The effect is keyed on view, so a different view disposes the old effect and starts a new
    // one over the same remembered state.
    DisposableEffect(view, KeyboardAsStateLambda(view, keyboardState))
    return keyboardState
}
