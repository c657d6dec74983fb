/*
 * Starts a user profile fetch in the view model's scope and runs the call on the default
 * dispatcher.
 */
package ua.com.wl.presentation.screens.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.utils.CoroutineDefaults

fun HomeFragmentVM.loadBusinessInfo() {

    viewModelScope.launch {

        withContext(CoroutineDefaults.defaultDispatcher) {
            consumerInteractor.fetchUserProfile()
        }
    }
}
