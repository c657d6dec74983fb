/*
 * Open activity view model base on AppViewModel and ActivityViewContract that needs only the
 * Application.
 */
package ua.com.wl.archetype.mvvm.view.activity

import android.app.Application
import viewmodel.AppViewModel
import activity.ActivityViewContract

open class StatelessActivityViewModel(
    application: Application
) : AppViewModel(application), ActivityViewContract
