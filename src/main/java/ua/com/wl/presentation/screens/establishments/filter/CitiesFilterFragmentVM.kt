/*
 * Builds the paged city list for the filter screen. It wraps each city from the ApiService with a
 * selected flag, which is set by comparing the city id with "city_id" in the extras. It then puts
 * an "All cities" entry with id -1 at the top. The result is cached in viewModelScope, so
 * collectors share one paging stream.
 */
package ua.com.wl.presentation.screens.establishments.filter

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertHeaderItem
import androidx.paging.map
import io.uployal.pro.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import paging.PagingState
import app.repository.ApiService
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.utils.defaultPagingConfig

class CitiesFilterFragmentVM(extras: Bundle, application: Application, shopsInteractor: ApiService)
	: StatelessFragmentViewModel(application) {

	val cityState: MutableStateFlow<PagingState?> =
		MutableStateFlow(PagingState.IdleState)

	val pagingData: Flow<PagingData<CityFilterWrapper>> =
		shopsInteractor.getCitiesPagingData(false, 1, defaultPagingConfig())
			.map { data ->
				data.map {
					// For example, with city_id 5 only the city with id 5 is selected. If the key
					// is missing, getInt returns 0, so only a city with id 0 would match.
					CityFilterWrapper(it.id, it.name, it.id == extras.getInt("city_id"))
				}
			}.map { data ->
				// "All cities" entry with id -1 goes on top of the list
				data.insertHeaderItem(item = CityFilterWrapper(-1, getApplication<Application>().getString(R.string.ALL_CITIES),
					-1 == extras.getInt("city_id")))
			}.cachedIn(viewModelScope)
}
