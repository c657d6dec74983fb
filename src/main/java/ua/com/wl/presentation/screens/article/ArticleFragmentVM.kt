/*
 * Loads one article by the id passed in the arguments Bundle, reports its view to analytics and
 * lets the screen collect bonuses for it, while mirroring network availability into LiveData.
 * Actions pushed into stateFlow are collected by uiState, which runs loadArticle or
 * collectBonuses; each handler ends by calling setIdle on stateFlow. Both handlers publish the
 * article through the article LiveData.
 */
package ua.com.wl.presentation.screens.article

import analytics.AnalyticsTracker
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import flow.emitBoolean
import flow.emitEmpty
import flow.emitError
import flow.emitLastValue
import flow.emitLoading
import flow.emitResource
import flow.emitWithPayload
import flow.latestValue
import flow.setIdle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import paging.ArticleAction
import paging.PagingResult
import app.promotion.Article
import app.repository.ProjectRepository
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.setValueOnMain
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.CoroutineDefaults.defaultDispatcher as Default
import ua.com.wl.utils.NetworkStatusTracker

class ArticleFragmentVM(
    extras: Bundle,
    application: Application,
    private val newsFeedInteractor: ProjectRepository,
    private val analytics: AnalyticsTracker,
    networkStatusTracker: NetworkStatusTracker,
    val configurator: Configurator
) : StatelessFragmentViewModel(application) {

    val networkStatus = MutableLiveData<Boolean>()
    /**
     * Bundle.getInt yields 0 when the key is absent, and that id is then requested.
     */
    private val newsItemId = extras.getInt("news_item_id")

    /**
     * This starting value makes the first collection of uiState run a non-refresh load.
     */
    val stateFlow = MutableStateFlow<ArticleAction>(ArticleAction.BookingStateDefaults)

    // Runs the work requested by the latest action: initial load, refresh or bonus collection
    val uiState = liveData<PagingResult<Unit>>(viewModelContext) {
        // collectLatest cancels a handler that is still running when a newer action arrives.
        stateFlow.collectLatest {
            when (it) {
                is ArticleAction.BookingStateDefaults -> loadArticle(false)
                is ArticleAction.Refresh -> loadArticle(true)
                is ArticleState.Default -> collectBonuses()
            }
        }
    }
    val article = MutableLiveData<Article?>()

    init {
        viewModelScope.launch {
            // postValue is used because this collector need not run on the main thread.
            networkStatusTracker.availability.collectLatest {
                networkStatus.postValue(it)
            }
        }
    }

    /**
     * Emits the refresh flag first, then runs the repository call on the default dispatcher and
     * turns its outcome into emitted results.
     */
    private suspend fun LiveDataScope<PagingResult<Unit>>.loadArticle(isRefresh: Boolean) {
        emitBoolean(isRefresh)
        withContext(Default) {
            newsFeedInteractor.getProject(newsItemId)
        }.onComplete {
            emitLoading()
        }.onSuccess {
            // Analytics is skipped when the repository returned no article.
            it?.run {
                analytics.trackArticleView(id, title)
            }
            article.setValueOnMain(it)
            emitEmpty()
        }.onFailure {
            emitError(it)
        }.onComplete {
            stateFlow.setIdle()
            emitLastValue()
        }
    }

    private suspend fun LiveDataScope<PagingResult<Unit>>.collectBonuses() {
        // With no earlier result there is nothing to attach the collect state to, so no request is
        // made.
        val lastState = uiState.latestValue ?: return
        emitWithPayload(lastState, CollectState.Idle)
        withContext(Default) {
            newsFeedInteractor.getProjectStatus(newsItemId)
        }.onSuccess {
            // A null amount counts as 0.0, so only a positive amount tracks the title: 5.0 tracks
            // it, null does not.
            if ((it?.amount ?: 0.0) > 0) article.value?.title?.let(analytics::trackShopName)
            // amountPerView is reset to 0.0 after any successful status call, even when nothing
            // was tracked.
            article.setValueOnMain(article.value?.copy(amountPerView = 0.0))
            emitWithPayload(lastState, CollectState.BonusesCollected())
        }.onFailure {
            emitWithPayload(lastState, CollectState.BonusesCollected(false, it))
        }.onComplete {
            stateFlow.setIdle()
            emitResource(lastState)
        }
    }
}
