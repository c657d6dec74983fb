package ua.com.wl.presentation.screens.offers.rubrics.rubric

internal fun RubricOffersFragment.observeStates1() {
    adapter
    throw NullPointerException()
}
