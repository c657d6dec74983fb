/*
 * Base fragment that hosts Jetpack Compose content and forwards fragment lifecycle callbacks to a
 * FragmentViewContract view model. onCreateView supplies a new ComposeView, then onViewCreated
 * creates the view model if absent, registers it as a lifecycle observer and calls subscribeToData
 * before setting Content as the composition.
 */
package ua.com.wl.archetype.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import fragment.BaseFragment

abstract class ComposeFragment<VM : FragmentViewContract> : BaseFragment() {

    protected var viewModel: VM? = null
    protected var composeView: ComposeView? = null

    abstract fun createViewModel(): VM

    @Composable
    abstract fun Content()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each call creates a new ComposeView and replaces the stored reference.
        val composeView = ComposeView(requireContext())
        this.composeView = composeView
        return composeView
    }

    open override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is kept across view recreations, so createViewModel runs at most once per
        // fragment instance.
        viewModel = viewModel ?: createViewModel()
        viewModel!!.apply {
            lifecycle.addObserver(this)
        }
        viewModel?.subscribeToData()

        composeView?.setContent {
            Content()
        }
    }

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

    /**
     * Unlike in BindingFragment, onStop, onResume and onDestroy are final here, so subclasses
     * cannot change these forwards.
     */
    final override fun onStop() {
        viewModel?.showEmptyState()
        super.onStop()
    }

    final override fun onResume() {
        super.onResume()
        viewModel?.showError()
    }

    override fun onStart() {
        super.onStart()
        viewModel?.onStart()
    }

    final override fun onDestroy() {
        viewModel?.hideLoading()
        super.onDestroy()
    }
}
