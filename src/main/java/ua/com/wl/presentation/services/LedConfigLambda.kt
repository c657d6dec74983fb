/*
 * Constructs a new l_2 from Color.GREEN and 6 on every call.
 */
package ua.com.wl.presentation.services

import android.graphics.Color
import ua.vallevel.notificator.data.l_2

internal object LedConfigLambda : () -> l_2 {
    override operator fun invoke() = l_2(Color.GREEN, 6)
}
