/*
 * Open fragment view model base on AppViewModel that needs only the Application.
 */
package ua.com.wl.archetype.mvvm.view.fragment

import android.app.Application
import viewmodel.AppViewModel

open class StatelessFragmentViewModel(
    application: Application
) : AppViewModel(application), FragmentViewContract
