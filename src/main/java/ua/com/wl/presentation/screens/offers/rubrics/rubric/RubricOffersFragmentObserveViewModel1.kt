/*
 * Collects the activity's loading flow, enabling swipe-to-refresh only on true; a null or false
 * value disables it.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric

import kotlinx.coroutines.flow.collectLatest
import ua.com.wl.archetype.core.android.view.activity.BaseActivity

internal suspend fun RubricOffersFragment.observeViewModel1() {
    (activity as BaseActivity)
        .loadingFlow
        .collectLatest { enabled ->
            binding?.swipeRefreshLayout?.isEnabled = enabled == true
        }
}
