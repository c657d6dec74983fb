/*
 * Base activity that inflates a data-binding layout, creates the view model, registers it as a
 * lifecycle observer and hands it to the binding before subclasses run onBindingReady. Back
 * presses go first to popBackStack, and when that declines, the default back handling runs.
 * Subclasses supply the layout id, the view model and the back step.
 */
package base

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import activity.ActivityViewContract
import dagger.android.AndroidInjection
import ua.com.wl.archetype.core.android.view.activity.BaseActivity

/**
 * Activity whose layout is a data binding and whose view model observes its lifecycle; the
 * activity counterpart of BindingFragment.
 */
abstract class BindingActivity<B : ViewDataBinding, VM : ActivityViewContract> : BaseActivity() {

    protected var binding: B? = null
    protected var viewModel: VM? = null

    protected abstract fun getLayoutId(): Int

    protected abstract fun createViewModel(): VM

    /** Called once the binding holds its view model and the content view is set. */
    protected abstract fun onBindingReady()

    /**
     * Takes one step back inside the activity (e.g. in its navigation); false when there is
     * nothing to go back to, and then the back press finishes the activity as usual.
     */
    protected open fun popBackStack(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The @Inject members (the view-model factory among them) are set before the view model
        // is created, as dagger-android's own activities do.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Both binding and viewModel are null until this point, and the binding must exist before
        // the view model can be set on it.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        viewModel = createViewModel().also { lifecycle.addObserver(it) }
        binding?.apply {
            lifecycleOwner = this@BindingActivity
            // data binding variable id of the view model
            setVariable(18, viewModel!!)
            executePendingBindings()
        }
        // Added first, so the fragments' own back callbacks (added later) are asked before it.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!popBackStack()) {
                    // Disabling this callback before re-dispatching stops the dispatcher from
                    // calling it again in a loop, so the press falls through to the next callback
                    // or the activity's default finish; re-enabling it catches the next press.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
        onBindingReady()
    }

    override fun onDestroy() {
        // Unregisters the observer that onCreate added.
        viewModel?.let { lifecycle.removeObserver(it) }
        super.onDestroy()
    }
}
