package ua.com.wl.presentation.screens.order

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import app.repository.CardsRepository
import flow.emitBoolean
import flow.emitEmpty
import flow.emitError
import flow.emitLastValue
import flow.emitLoading
import flow.setIdle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import paging.ArticleAction
import paging.PagingResult
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.lifecycle.viewModelMainContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.utils.CoroutineDefaults

/**
 * The bundle's "rate_id" keys both the one-off details fetch and the observed card stream.
 */
class OrderFragmentVM(
	bundle: Bundle,
	application: Application,
	private val ordersInteractor: CardsRepository,
	val configurator: Configurator,
	businessDataStore: BusinessDataStore
) : StatelessFragmentViewModel(application) {

	/**
	 * Bundle.getInt returns 0 when "rate_id" is absent, so a missing argument loads card 0 rather
	 * than failing.
	 */
	private val rateId: Int = bundle.getInt("rate_id")

	val businessData = businessDataStore.businessInfo()
		.asLiveData(viewModelMainContext)

	/**
	 * Because it starts at BookingStateDefaults, the first collector of uiState triggers a
	 * non-refresh load straight away.
	 */
	val uiStateFlow = MutableStateFlow<ArticleAction>(ArticleAction.BookingStateDefaults)

	// Reloads the order each time the UI state asks for a first load or a refresh
	val uiState: LiveData<PagingResult<Unit>> = liveData(viewModelContext) {
		// collectLatest cancels a load still running when a new action arrives, so only the newest
		// request finishes emitting.
		uiStateFlow.collectLatest {
			// Any other action value starts no load.
			if (it is ArticleAction.BookingStateDefaults) {
				loadOrder(isRefresh = false)
			} else if (it is ArticleAction.Refresh) {
				loadOrder(isRefresh = true)
			}
		}
	}

	/**
	 * The card itself comes from this observed stream; loadOrder emits only status values into
	 * uiState.
	 */
	val orderLiveData = ordersInteractor
		.observeCard(rateId)
		.asLiveData(viewModelMainContext)

	private suspend fun LiveDataScope<PagingResult<Unit>>.loadOrder(isRefresh: Boolean) {
		emitBoolean(isRefresh)

		// The fetch runs on the default dispatcher, off the liveData context that the emits use.
		val result = withContext(CoroutineDefaults.defaultDispatcher) {
			ordersInteractor.getCardDetails(rateId)
		}

		result
			.onComplete { emitLoading() }
			.onSuccess { emitEmpty() }
			.onFailure { emitError(it) }
			.onComplete {
				uiStateFlow.setIdle()
				emitLastValue()
			}
	}
}
