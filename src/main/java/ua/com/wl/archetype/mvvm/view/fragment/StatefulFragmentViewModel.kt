/*
 * Open fragment view model base on AppViewModel that keeps its SavedStateHandle as a public
 * property.
 */
package ua.com.wl.archetype.mvvm.view.fragment

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import viewmodel.AppViewModel

open class StatefulFragmentViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle
) : AppViewModel(application), FragmentViewContract
