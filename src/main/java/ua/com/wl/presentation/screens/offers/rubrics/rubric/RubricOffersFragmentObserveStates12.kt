/*
 * Scrolls the offer list to the top when told an initial load is running.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric

import ua.com.wl.core.extensions.widgets.scrollToTop

internal fun RubricOffersFragment.observeStates12(refreshLayoutLoading: Boolean) {
    if (refreshLayoutLoading) {
        binding?.recyclerView?.scrollToTop()
    }
}
