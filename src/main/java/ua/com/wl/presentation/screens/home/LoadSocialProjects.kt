/*
 * Loads social projects on the default dispatcher and publishes their items to the news feed live
 * data.
 */
package ua.com.wl.presentation.screens.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.core.extensions.lifecycle.setValueOnMain
import ua.com.wl.dlp.domain.interactors.SocialProjectStatus
import ua.com.wl.utils.CoroutineDefaults

fun HomeFragmentVM.loadSocialProjects() {

    viewModelScope.launch {

        val result = withContext(CoroutineDefaults.defaultDispatcher) {
            socialProjectInteractor.getSocialProjects(
                null,
                SocialProjectStatus.ACTIVE_AND_FINISHED_AND_FINISHED_MANUALLY,
                1,
                50
            )
        }

        result.onSuccess {

            // A null payload publishes an empty list; on failure nothing is published, so the feed
            // keeps its previous value.
            newsFeedLiveData.setValueOnMain(it?.items ?: emptyList())
        }
    }
}
