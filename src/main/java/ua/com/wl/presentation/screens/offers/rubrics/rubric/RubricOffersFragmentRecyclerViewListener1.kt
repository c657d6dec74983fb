/*
 * Waits 1200 ms, then sets the activity's loading flag; cancelling during the wait skips it.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric

import kotlinx.coroutines.delay
import ua.com.wl.archetype.core.android.view.activity.BaseActivity

internal suspend fun RubricOffersFragment.showLoadingAfterScroll() {
    delay(1200)
    (activity as BaseActivity).loadingLiveData.value = true
}
