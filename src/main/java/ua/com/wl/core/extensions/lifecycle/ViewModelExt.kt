/*
 * Coroutine contexts derived from a view model's scope.
 */
package ua.com.wl.core.extensions.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ua.com.wl.utils.CoroutineDefaults

/**
 * Adding CoroutineDefaults.defaultDispatcher replaces the dispatcher that the scope's context
 * carries.
 */
val ViewModel.viewModelMainContext
    get() = viewModelScope.coroutineContext + CoroutineDefaults.defaultDispatcher

val ViewModel.viewModelContext
    get() = viewModelScope.coroutineContext
