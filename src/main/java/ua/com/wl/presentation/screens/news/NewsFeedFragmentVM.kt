/*
 * Builds a paged news feed scoped by the "source" extra: "city" tracks the observed native city,
 * and "shop" tracks the shop from the observed permissions. One stage pairs the source with the id
 * it watches. The next stage turns that id into a paged project query, or into an empty feed when
 * the id is absent.
 */
package ua.com.wl.presentation.screens.news

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.repository.ProjectRepository
import app.repository.ApiService
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import paging.PagingState
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.PagingDataUtils
import ua.com.wl.utils.emptyPagingFlow
import util.CursorUtil

@OptIn(ExperimentalCoroutinesApi::class)
class NewsFeedFragmentVM(
    extras: Bundle,
    application: Application,
    configurator: Configurator,
    private val shopsInteractor: ApiService,
    private val newsFeedInteractor: ProjectRepository
) : StatelessFragmentViewModel(application) {

    val loadState = MutableStateFlow<PagingState>(PagingState.IdleState)

    /**
     * A missing extra defaults to "shop". flatMapLatest cancels the previous inner flow whenever
     * the source yields a new id.
     */
    val pagingData = flowOf(extras.getString("source", "shop"))
        .flatMapLatest { source ->
            when (source) {
                "city" -> shopsInteractor.observeNativeCity().map {
                    source to it?.id
                }

                "shop" -> shopsInteractor.observePermissions(
                    configurator.isShopChainSupported(),
                    configurator.isPendingShopAllowed()
                ).map {
                    source to it?.shopId
                }

                else -> throw IllegalStateException("Unexpected news feed source")
            }
        }
        .flatMapLatest { (source, sourceEntityId) ->
            when {
                // With no city or shop id yet, the feed shows an empty page instead of querying.
                sourceEntityId == null -> emptyPagingFlow()
                // The city is observed again here, so the query uses the current city and falls
                // back to an empty feed if it becomes null.
                source == "city" -> shopsInteractor.observeNativeCity().flatMapLatest { city ->
                    city ?: return@flatMapLatest emptyPagingFlow()
                    newsFeedInteractor.pagedProjects(city.id, null, -1, 1, CursorUtil.pagingConfig())
                }
                // Shop feeds filter by shop id alone and pass null for the city.
                source == "shop" -> newsFeedInteractor.pagedProjects(null, sourceEntityId, -1, 1, CursorUtil.pagingConfig())
                else -> throw IllegalStateException("Unexpected news feed source")
            }
        }
        .cachedIn(viewModelScope)
        .catch {
            emit(PagingData.empty())
        }
}
