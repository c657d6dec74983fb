/*
 * Yields ALLOW_BY_ALL, which SoundConfigInit stores as its capture policy.
 */
package ua.com.wl.presentation.services

import ua.vallevel.notificator.data.CapturePolicy

internal object CapturePolicyLambda : () -> CapturePolicy {
    override operator fun invoke() = CapturePolicy.ALLOW_BY_ALL
}
