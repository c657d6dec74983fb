/*
 * Open dialog fragment view model base on AppViewModel and FragmentViewContract, constructed from
 * the Application and a SavedStateHandle.
 */
package ua.com.wl.archetype.mvvm.view.fragment.dialog

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import viewmodel.AppViewModel
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewContract

open class StatefulDialogFragmentViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : AppViewModel(application), FragmentViewContract
