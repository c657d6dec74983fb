/*
 * Always yields Default importance, so the caller's null check never skips it.
 */
package ua.com.wl.presentation.services

import ua.vallevel.notificator.data.Importance

internal object InitChannelImportance: () -> Importance? {
    override fun invoke(): Importance? = Importance.Default
}
