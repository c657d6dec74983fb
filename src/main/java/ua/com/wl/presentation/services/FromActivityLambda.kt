/*
 * Yields From.ACTIVITY, which ContentIntentInit stores in its o_2 argument's c field.
 */
package ua.com.wl.presentation.services

import ua.vallevel.notificator.data.From

internal object FromActivityLambda : () -> From {
    override operator fun invoke() = From.ACTIVITY
}
