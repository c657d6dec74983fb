/*
 * Yields ONLY_NEXT_INTENT, which TaskStackInit stores in its argument's a field.
 */
package ua.com.wl.presentation.services

import ua.vallevel.notificator.data.HowPut

internal object HowPutLambda : () -> HowPut {
    override operator fun invoke() = HowPut.ONLY_NEXT_INTENT
}
