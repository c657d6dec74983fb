/*
 * Observer of view states for the fragment; the incoming state itself is not read.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric

import state.ViewState

internal class RubricOffersFragmentObserveStates2(
    private val fragment: RubricOffersFragment
) : (ViewState?) -> Unit {

    override fun invoke(it: ViewState?) {
        fragment.viewModel
    }
}
