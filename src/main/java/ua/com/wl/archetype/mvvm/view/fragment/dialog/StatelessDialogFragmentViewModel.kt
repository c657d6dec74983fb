/*
 * Open dialog fragment view model base on AppViewModel and FragmentViewContract, constructed from
 * the Application alone.
 */
package ua.com.wl.archetype.mvvm.view.fragment.dialog

import android.app.Application
import viewmodel.AppViewModel
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewContract

open class StatelessDialogFragmentViewModel(
    application: Application
) : AppViewModel(application), FragmentViewContract
