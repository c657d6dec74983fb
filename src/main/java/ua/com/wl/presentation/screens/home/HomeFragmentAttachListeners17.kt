/*
 * Cancels any earlier loading job, launches updateBookingParamsFor(link) as the new one, and opens
 * booking only if that job completes normally.
 */
package ua.com.wl.presentation.screens.home

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class HomeFragmentAttachListeners17(private val fragment: HomeFragment) : (String) -> Unit {

    override fun invoke(link: String) {
        // The cancelled job ends with a non-null cause, so it never navigates.
        fragment.loadingJob?.cancel()
        fragment.loadingJob = fragment.lifecycleScope.launch {
            fragment.updateBookingParamsFor(link)
        }
        // Only a job that completes normally runs the completion handler.
        fragment.loadingJob?.invokeOnCompletion { cause ->
            if (cause == null) HomeFragmentAttachListeners17Completion(fragment)(cause)
        }
    }

}
