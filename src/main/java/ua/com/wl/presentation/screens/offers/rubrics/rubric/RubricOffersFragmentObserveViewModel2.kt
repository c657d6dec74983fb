package ua.com.wl.presentation.screens.offers.rubrics.rubric

/**
 * Reads the fragment's view model and does nothing else with it.
 */
internal fun RubricOffersFragment.observeViewModel2() {
    viewModel
}
