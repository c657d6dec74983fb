package ua.com.wl.presentation.screens.social_project.social_project_detail

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import flow.emitBoolean
import flow.emitEmpty
import flow.emitError
import flow.emitLastValue
import flow.emitLoading
import flow.setIdle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import charity.SocialProject
import paging.ArticleAction
import paging.PagingResult
import app.repository.SocialProjectsRepository
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.utils.CoroutineDefaults

class SocialProjectDetailFragmentVM(
    bundle: Bundle,
    application: Application,
    val socialProjectInteractor: SocialProjectsRepository
) : StatelessFragmentViewModel(application) {

    /**
     * Starting at BookingStateDefaults makes the first observer of uiState trigger a load without
     * full reload.
     */
    private val mutableUiState = MutableStateFlow<ArticleAction>(ArticleAction.Initial)

    val uiState = liveData(viewModelContext) {
        // collectLatest cancels a load still running when a new action arrives, so only the latest
        // action's result reaches the UI.
        mutableUiState.collectLatest {
            when (it) {
                is ArticleAction.Refresh -> {
                    loadSocialProject(true)
                }

                is ArticleAction.Initial -> {
                    loadSocialProject(false)
                }

                // Any other action state needs no loading
                else -> {}
            }
        }
    }

    val socialProject = MutableLiveData<SocialProject>()

    /**
     * getInt returns 0 when the bundle has no "charity_id", so a missing argument requests project
     * 0.
     */
    private val charityId = bundle.getInt("charity_id")

    val loading = MutableLiveData(true)

    // Each result callback is chained on the result returned by the previous one
    private suspend fun LiveDataScope<PagingResult<Unit>>.loadSocialProject(fullReload: Boolean) {
        // fullReload separates an explicit Reload from the initial load.
        emitBoolean(fullReload)

        // The repository call runs on the default dispatcher, while the emits stay in the liveData
        // context.
        withContext(CoroutineDefaults.defaultDispatcher) {
            socialProjectInteractor.getSocialProject(charityId)
        }.onComplete {
            emitLoading()
        }.onSuccess {
            socialProject.postValue(it)
            emitEmpty()
        }.onFailure {
            emitError(it)
        }.onComplete {
            mutableUiState.setIdle()
            emitLastValue()
        }
    }

    /** Whether the project's animation plays; the screen toggles it when the animation is tapped. */
    val isAnimationEnabled = MutableLiveData(true)

    /** Loads the project again: pull to refresh, and after a donation, so that the collected sum shows it. */
    fun loadDetail() {
        mutableUiState.value = ArticleAction.Refresh
    }
}
