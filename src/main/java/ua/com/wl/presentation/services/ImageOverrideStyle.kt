/*
 * Always supplies OVERRIDE as the style behaviour for image notifications.
 */
package ua.com.wl.presentation.services

import ua.vallevel.notificator.data.StyleBehaviour

internal object ImageOverrideStyle: () -> StyleBehaviour {
    override fun invoke() = StyleBehaviour.OVERRIDE
}
