package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewContract

abstract class BaseSimpleBindingFragment<B : ViewDataBinding, VM : FragmentViewContract> : fragments.BaseSimpleFragment() {

    var binding: B? = null
        private set

    var viewModel: VM? = null
        private set

    protected abstract fun getLayoutId(): Int

    protected abstract fun createViewModel(b: ViewDataBinding?): VM
    protected abstract fun setupViews()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false, null)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model must exist before the binding gets it as a variable; its lifecycle registration here
        // pairs with the release in onDestroy.
        viewModel = createViewModel(binding)
        lifecycle.addObserver(viewModel!!)
        binding?.setLifecycleOwner(viewLifecycleOwner)
        // 18 is a generated data binding variable id
        binding?.let {
            setupViews()
            // Set after setupViews so views are ready before binding expressions first read the
            // view model.
            it.setVariable(18, viewModel!!)
        }
        // Unlike the other base fragment, no fragment variable is bound; this runs once the view
        // model variable is set.
        binding?.executePendingBindings()
        viewModel?.subscribeToData()
    }

    override fun onDestroyView() {
        // Called before the superclass tears down the view, so the view model sees the binding
        // still attached.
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
        viewModel?.bindViewModel()
        super.onPause()
    }

    override fun onStop() {
        viewModel?.showEmptyState()
        super.onStop()
    }

    override fun onDestroy() {
        // Only a view model created in onViewCreated is finalised and released from the lifecycle.
        viewModel?.let {
            it.hideLoading()
            lifecycle.removeObserver(it)
        }
        super.onDestroy()
    }
}
