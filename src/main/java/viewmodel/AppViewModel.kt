/*
 * Base view model with empty screen hooks and lifecycle forwarding.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Base of the screens' view models: an AndroidViewModel that observes its screen's lifecycle and
 * carries the screen callbacks as no-ops for subclasses to override; the screen's start and resume
 * reach onStart() and onResume().
 */
open class AppViewModel(application: Application) : AndroidViewModel(application), DefaultLifecycleObserver {

    /**
     * Empty unless a subclass overrides it; this class never calls these hooks itself.
     */
    open fun showLoading() {}

    open fun hideLoading() {}

    open fun showError() {}

    open fun showEmptyState() {}

    open fun bindViewModel() {}

    open fun subscribeToData() {}

    /**
     * Subclasses override this form without an owner; the lifecycle callback only forwards here.
     */
    open fun onStart() {}

    open fun onResume() {}

    /**
     * Fires only if the screen adds this model as an observer of its lifecycle. Other events keep
     * DefaultLifecycleObserver's empty defaults.
     */
    override fun onStart(owner: LifecycleOwner) = onStart()

    override fun onResume(owner: LifecycleOwner) = onResume()
}
