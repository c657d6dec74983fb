/*
 * A single-method interface, so a lambda can act as the factory.
 */
package viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel

/** Builds a screen's view model from the arguments the screen was opened with (assisted injection). */
fun interface ViewModelAssistedFactory {
    /**
     * Only the opening arguments; there is no saved state here.
     */
    fun create(bundle: Bundle): ViewModel
}
