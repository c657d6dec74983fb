package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseSimpleBindingFragment<B : ViewDataBinding, VM : BaseViewModel> : fragments.BaseSimpleFragment() {

    protected var binding: B? = null
        private set

    protected var viewModel: VM? = null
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
        // The view model must exist before the binding gets it as a variable; l0 registration here
        // pairs with the l0 release in onDestroy.
        viewModel = createViewModel(binding)
        l0.a(viewModel!!)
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
        binding?.d()
        viewModel?.n()
    }

    override fun onDestroyView() {
        // Called before the superclass tears down the view, so the view model sees the binding
        // still attached.
        viewModel?.m()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        viewModel?.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewModel?.h()
    }

    override fun onPause() {
        viewModel?.i()
        super.onPause()
    }

    override fun onStop() {
        viewModel?.f()
        super.onStop()
    }

    override fun onDestroy() {
        // Only a view model created in onViewCreated is finalised and released through l0.
        viewModel?.let {
            it.g()
            l0.c(it)
        }
        super.onDestroy()
    }
}
