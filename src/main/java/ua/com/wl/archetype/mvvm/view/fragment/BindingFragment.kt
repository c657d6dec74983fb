/*
 * Base fragment that inflates a data-binding layout, attaches a FragmentViewContract view model
 * and forwards fragment lifecycle callbacks to it. onCreateView inflates or reuses the binding,
 * then onViewCreated creates the view model if absent, registers it as a lifecycle observer, sets
 * the binding variables and calls subscribeToData. Both the binding and the view model stay in
 * their fields after the view is destroyed, so a recreated view reuses them.
 */
package ua.com.wl.archetype.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import fragment.BaseFragment

abstract class BindingFragment<B : ViewDataBinding, VM : FragmentViewContract> : BaseFragment() {

    /**
     * Set to true once an earlier binding is reused, and never reset to false in this class.
     */
    protected var bindingReused = false
    var binding: B? = null
    var viewModel: VM? = null

    protected abstract fun getLayoutId(): Int

    protected abstract fun bindVariables()

    protected abstract fun createViewModel(binding: B?): VM

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is not cleared in onDestroyView, so when the view is recreated, the same
        // binding and root view are returned again.
        binding = binding.let {
            if (it == null) {
                DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            } else {
                bindingReused = true
                it
            }
        }
        return binding?.root
    }

    open override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is created only when the field is null, so later view recreations keep
        // the same instance.
        viewModel = viewModel ?: createViewModel(binding)
        viewModel!!.apply {
            lifecycle.addObserver(this)
        }
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            bindVariables()
            // data binding variable id of the view model
            setVariable(18, viewModel!!)
        }
        // data binding variable id of the fragment itself
        binding?.setVariable(3, this)
        binding?.executePendingBindings()
        viewModel?.subscribeToData()
    }

    /**
     * Undoes the observer registration from onViewCreated, while the view model itself stays in
     * the field for the next view.
     */
    override fun onDestroyView() {
        viewModel?.apply {
            showLoading()
            lifecycle.removeObserver(this)
        }
        super.onDestroyView()
    }

    override fun onPause() {
        viewModel?.bindViewModel()
        super.onPause()
    }

    override fun onStop() {
        viewModel?.showEmptyState()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        viewModel?.showError()
    }

    override fun onStart() {
        super.onStart()
        viewModel?.onStart()
    }

    override fun onDestroy() {
        viewModel?.hideLoading()
        super.onDestroy()
    }
}
