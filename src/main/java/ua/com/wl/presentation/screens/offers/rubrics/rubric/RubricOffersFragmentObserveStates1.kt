package ua.com.wl.presentation.screens.offers.rubrics.rubric

import paging.PagingState
import ua.com.wl.core.extensions.lifecycle.fragmentContext
import ua.com.wl.core.extensions.paging.toPagingUiState

internal fun RubricOffersFragment.observeStates1() {
    // The list's paging state goes to the view model, whose state the layout's stubs follow; a
    // refresh (an initial load) scrolls the list to the top. Tied to the fragment, not the view.
    adapter.toPagingUiState(fragmentContext()).observe(this) { state ->
        viewModel?.state?.value = state
        observeStates12(state is PagingState.LoadingState && state.isInitial)
    }
}
