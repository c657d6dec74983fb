/*
 * Yields COMPONENT_NAME, the one mode in which TaskStackInit builds an Intent.
 */
package ua.com.wl.presentation.services

import ua.vallevel.notificator.data.ConstructFrom

internal object ConstructFromLambda : () -> ConstructFrom {
    override operator fun invoke() = ConstructFrom.COMPONENT_NAME
}
