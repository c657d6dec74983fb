/*
 * Open activity view model base on AppViewModel and ActivityViewContract, constructed from the
 * Application and a SavedStateHandle.
 */
package ua.com.wl.archetype.mvvm.view.activity

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import viewmodel.AppViewModel
import activity.ActivityViewContract

open class StatefulActivityViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : AppViewModel(application), ActivityViewContract
