/*
 * Always supplies OVERRIDE as the style behaviour for text notifications.
 */
package ua.com.wl.presentation.services

import ua.vallevel.notificator.data.StyleBehaviour

internal object TextOverrideStyle: () -> StyleBehaviour {
    override fun invoke() = StyleBehaviour.OVERRIDE
}
