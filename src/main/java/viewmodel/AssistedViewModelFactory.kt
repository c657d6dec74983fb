/*
 * A single-method interface, so a lambda can act as the factory.
 */
package viewmodel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** Builds a screen's view model from its arguments and its saved state (assisted injection with a saved state). */
fun interface AssistedViewModelFactory {
    /**
     * The bundle carries the opening arguments; the handle is the state the model saves and
     * restores.
     */
    fun create(bundle: Bundle, handle: SavedStateHandle): ViewModel
}
