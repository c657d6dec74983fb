/*
 * Launches a settings fetch in the view model's scope without switching dispatcher.
 */
package ua.com.wl.presentation.screens.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun HomeFragmentVM.loadProfile() {

    viewModelScope.launch {

        consumerInteractor.fetchSettings()
    }
}
