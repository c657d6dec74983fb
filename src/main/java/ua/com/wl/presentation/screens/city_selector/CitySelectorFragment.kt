/*
 * Shows a paged list of cities, sends the user's pick to the view model, and closes the screen
 * once that selection succeeds. The fragment copies its navigation arguments into a Bundle for the
 * view model factory, attaches the paging adapter with a load-state footer, and mirrors the
 * adapter's load state back into the view model. Selection progress arrives as PagingResult
 * values, which drive a progress dialog, an error toast or navigating up. The toolbar close icon
 * and the back press only navigate when navBackSupported is set.
 */
package ua.com.wl.presentation.screens.city_selector

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.CitySelectorBinding
import app.di.factories.ViewModelFactories
import io.uployal.pro.R
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.ScreenDelegate
import app.menu.ToolbarContentProvider
import app.menu.createMenuItem
import annotations.Screen
import app.ui.paging.LoadStateAdapter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import paging.PagingResult
import toast.ToastUtils
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.fragmentContext
import ua.com.wl.core.extensions.lifecycle.fragmentScope
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.paging.reload
import ua.com.wl.core.extensions.paging.toPagingUiState
import ua.com.wl.core.extensions.widgets.scrollToTop
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.pagination.RemotePresentationState
import ua.com.wl.utils.pagination.presentationStateFlow
import ua.com.wl.utils.showProgressDialog

@Screen
internal class CitySelectorFragment :
    BindingFragment<CitySelectorBinding, CitySelectorFragmentVM>(),
    ContainerHolder,
    ScreenDelegate,
    ToolbarContentProvider {

    private val navArgs by navArgs<CitySelectorFragmentArgs>()

    override fun getLayoutId(): Int =
        R.layout.fragment_city_selector

    /**
     * Declared lateinit, so it must be assigned before createViewModel runs, or reading it throws.
     */
    lateinit var viewModelFactories: ViewModelFactories

    override fun getContainer(): MenuItemConfig =
        createMenuItem {
            // Uses the current destination's label as the toolbar text; this is null when the
            // destination has no label.
            text = run {
                findNavController().currentDestination?.label?.toString()
            }

            // The close icon and its listener are only added when back navigation is allowed, so
            // otherwise the toolbar offers no way out.
            if (navArgs.navBackSupported) {
                iconRes = run { R.drawable.ic_nav_close }
                clickListener = run {
                    View.OnClickListener {
                        findNavController().navigateUp()
                    }
                }
            }
        }

    private val pagingAdapter: CitySelectorAdapter =
        CitySelectorAdapter().apply {
            onCitySelected = { city ->
                if (city.isNative && navArgs.navBackSupported) {
                    findNavController().navigateUp()
                } else {
                    fragmentScope(this@CitySelectorFragment).launch {
                        viewModel?.selectCity(city.id)
                    }
                }
            }
        }

    override fun createViewModel(binding: CitySelectorBinding?): CitySelectorFragmentVM {
        // Both navigation arguments are copied into this Bundle, which is passed to factoryFor
        // when the view model is built.
        val fragmentArguments = Bundle().apply {
            putBoolean(
                "nav_back_supported",
                navArgs.navBackSupported
            )
            putBoolean(
                "only_update",
                navArgs.onlyUpdate
            )
        }

        val factory = viewModelFactories.factoryFor(fragmentArguments)
        // The provider is scoped to this fragment, so the same view model instance survives
        // configuration changes.
        return ViewModelProvider(
            this,
            factory
        ).get(CitySelectorFragmentVM::class.java)
    }

    override fun bindVariables() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This sits outside the bindingReused check, so the refresh listener is attached on every
        // view creation.
        binding?.refreshLayout?.setOnRefreshListener { onRefresh() }

        // The adapter, observers and collectors are only set up for a fresh binding. A reused
        // binding keeps what it already has, which avoids registering duplicate observers.
        if (!bindingReused) {
            binding!!.apply {
                val loadStateAdapter = LoadStateAdapter()
                val adapterWithLoadState =
                    pagingAdapter.withLoadStateFooter(loadStateAdapter)
                recyclerView.adapter = adapterWithLoadState

                // Scrolls to the top each time the list reaches PRESENTED, for example after a
                // refresh delivers a new first page.
                fragmentScope(this@CitySelectorFragment).launch {
                    presentationStateFlow(pagingAdapter.loadStateFlow)
                        .map {
                            it == RemotePresentationState.PRESENTED
                        }
                        .collectLatest {
                            if (it) {
                                binding?.recyclerView?.scrollToTop()
                            }
                        }
                }
            }

            pagingAdapter
                .toPagingUiState(fragmentContext())
                .observe(viewLifecycleOwner) { pagingUiState ->
                    viewModel?.pagingUiState?.value = pagingUiState
                }

            viewModel?.pagingResult
                ?.asLiveData(viewModel!!.viewModelContext)
                ?.observe(viewLifecycleOwner) {
                    // Every branch dismisses the current dialog first, so at most one progress
                    // dialog is shown. Loading opens a new one, Success leaves the screen, and
                    // Failure shows the error as a toast.
                    when (it) {
                        is PagingResult.Loading -> {
                            loadingDialog?.dismiss()
                            loadingDialog = requireContext().showProgressDialog()
                        }
                        is PagingResult.Success -> {
                            loadingDialog?.dismiss()

                            findNavController().navigateUp()
                        }
                        is PagingResult.Failure -> {
                            loadingDialog?.dismiss()

                            val errorMessage = it.getErrorMessage(requireContext())
                            toast = ToastUtils.showToast(toast, requireContext(), errorMessage)
                        }
                        else -> {
                            loadingDialog?.dismiss()
                        }
                    }
                }

            // PagingData is collected on the default dispatcher, but submitData runs on the
            // immediate fallback dispatcher. collectLatest cancels a pending submit when newer
            // data arrives. This collector is tied to the fragment's lifecycle, not the view's.
            lifecycleScope.launch(CoroutineDefaults.defaultDispatcher) {
                viewModel?.pagingData?.collectLatest { pagingData ->
                    withContext(CoroutineDefaults.fallbackDispatcher.immediate) {
                        pagingAdapter.submitData(pagingData)
                    }
                }
            }
        }
    }

    private fun onRefresh() {
        fragmentScope(this).launch {
            pagingAdapter.reload()
        }
    }

    /**
     * The previous toast is passed back to ToastUtils on the next error, and the returned one is
     * stored here.
     */
    private var toast: Toast? = null
    private var loadingDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to this fragment's lifecycle. When navBackSupported is false, the
        // back press is consumed and nothing happens, so the user stays on this screen.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            if (navArgs.navBackSupported) findNavController().navigateUp()
        }
    }
}
