/*
 * Base fragment that inflates a data-binding layout in onCreateView. In onViewCreated it builds
 * the view model, registers it as a lifecycle observer, binds it and starts its data subscription.
 * Later fragment callbacks are forwarded to view model methods. onDestroy unregisters the
 * observer.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewContract

abstract class BaseBindingFragment<B : ViewDataBinding, VM : FragmentViewContract> : fragments.BaseFragment() {

    /**
     * Stays null until onCreateView has run.
     */
    var binding: B? = null
        private set

    /**
     * Stays null until onViewCreated, so callbacks before then do nothing to it.
     */
    var viewModel: VM? = null
        private set

    protected abstract fun getLayoutId(): Int

    protected abstract fun createViewModel(b: ViewDataBinding?): VM
    protected abstract fun setupViews()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Passing false leaves attaching the returned root to the fragment manager.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false, null)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model must exist before the binding gets it as a variable, and it is registered
        // with the lifecycle here and released from it in onDestroy, so the two calls stay paired.
        viewModel = createViewModel(binding)
        // The !! cannot fail, since the property was just assigned.
        lifecycle.addObserver(viewModel!!)
        // Tying the binding to the view lifecycle stops its observers when the view is destroyed.
        binding?.setLifecycleOwner(viewLifecycleOwner)
        // 18 and 3 are generated data binding variable ids
        binding?.let {
            // setupViews runs only when a binding exists, and before the view model variable is
            // set.
            setupViews()
            it.setVariable(18, viewModel!!)
        }
        binding?.setVariable(3, this@BaseBindingFragment)
        // Applies the variables now rather than on the next frame, so views show the view model
        // before subscribeToData runs.
        binding?.executePendingBindings()
        viewModel?.subscribeToData()
    }

    override fun onDestroyView() {
        viewModel?.showLoading()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        viewModel?.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewModel?.showError()
    }

    override fun onPause() {
        // In onPause, onStop and onDestroyView the view model is called before super, while in
        // onStart and onResume it is called after.
        viewModel?.bindViewModel()
        super.onPause()
    }

    override fun onStop() {
        viewModel?.showEmptyState()
        super.onStop()
    }

    override fun onDestroy() {
        // Skipped when onViewCreated never ran, so there is no observer to remove.
        viewModel?.let {
            it.hideLoading()
            lifecycle.removeObserver(it)
        }
        super.onDestroy()
    }
}
