/*
 * Holds the city selector's data: the preselected city id taken from the factory's extras, a
 * paging state that starts idle, and a paged stream of cities. The stream is cached in
 * viewModelScope, so every collector shares one load and it is cancelled with the view model.
 */
package ua.com.wl.presentation.screens.auth.city_selector

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.MutableStateFlow
import paging.PagingState
import app.repository.ApiService
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.defaultPagingConfig

class AuthCitySelectorFragmentVM(
    application: Application,
    extras: Bundle,
    configurator: Configurator,
    private val shopsInteractor: ApiService
) : StatelessFragmentViewModel(application) {

    /**
     * Yields 0 if the extras have no "city_id" entry.
     */
    val cityId = extras.getInt("city_id")

    val state = MutableStateFlow<PagingState>(PagingState.IdleState)
    /**
     * Without cachedIn, each new collector, such as a recomposed screen, would start loading the
     * pages again.
     */
    val cities = shopsInteractor.getCitiesPagingData(true, 1, defaultPagingConfig()).cachedIn(viewModelScope)
}
