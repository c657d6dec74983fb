package ua.com.wl.presentation.screens.chains

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import navigation.findNavController
import app.binding.RecyclerRefreshBinding
import io.uployal.pro.R
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import app.ui.paging.LoadStateAdapter as LoadingFooterAdapter
import annotations.Screen
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.ScreenDelegate
import app.menu.toolbarContent
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.fragmentScope
import ua.com.wl.core.extensions.lifecycle.ifResumed
import ua.com.wl.core.extensions.paging.reload
import ua.com.wl.core.extensions.paging.toPagingUiState
import ua.com.wl.core.extensions.widgets.scrollToTop
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.pagination.RemotePresentationState
import ua.com.wl.utils.pagination.presentationStates
import ua.com.wl.utils.showMessageDialog

@Screen
class ChainsFragment : BindingFragment<RecyclerRefreshBinding, ChainsFragmentVM>(), ContainerHolder, ScreenDelegate {

    /**
     * Factory instance for view model
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Nav args
     */
    private val navArgs: ChainsFragmentArgs by navArgs()

    /**
     * Select chain job
     */
    private var selectChainJob: Job? = null

    private var noShopsDialog: AlertDialog? = null

    private var chainShopsLiveData: LiveData<*>? = null

    /**
     * Init binding
     */
    override fun bindVariables() {
        /* Empty */
    }

    /**
     * Adapter used for chains list item representation
     */
    private val adapter: ChainsAdapter = ChainsAdapter().apply {
        onInfoClickListener = { chain ->
            findNavController(R.id.chainsFragment)?.navigate(ChainFragmentDirections.action(chain.id))
        }
        onItemClickListener = { chain ->
            if(chain.isExistAvailableShops == true) {
                viewModel?.let { vm ->
                    val chainId = chain.id
                    // Observation is tied to viewLifecycleOwner, so it stops when the view is
                    // destroyed; each tap replaces the previous observer with one on a fresh flow.
                    chainShopsLiveData?.removeObservers(viewLifecycleOwner)
                    val shopsLiveData = vm.chainShops(chainId).asLiveData()
                    chainShopsLiveData = shopsLiveData
                    shopsLiveData.observe(viewLifecycleOwner) { shops ->
                        selectChainJob?.cancel()
                        selectChainJob = lifecycleScope.launch {
                            // Only reached when the chain reports available shops; first() still
                            // throws if the emitted list is empty, since no size check guards it.
                            val shopId = shops.first().id
                            viewModel?.selectChain(chainId, shopId)
                        }
                        // Runs on cancellation as well as on completion; a superseded job
                        // skips navigation for its older shop list.
                        selectChainJob?.invokeOnCompletion { cause ->
                            if (cause != null) return@invokeOnCompletion
                            // Navigation is skipped unless the fragment is resumed, so a selection
                            // finishing in the background leaves the user on this screen.
                            ifResumed(block = {
                                if (shops.size == 1) {
                                    // Chain has 1 shop. Chain select operation finished.
                                    findNavController(R.id.chainsFragment)?.navigateUp()
                                } else {
                                    // Chain has multiple shops. Open select shop screen.
                                    findNavController(R.id.chainsFragment)?.navigate(
                                        resId = R.id.action_global_select_shop,
                                        args = bundleOf(Pair("nav_back_supported", false))
                                    )
                                }
                            })
                        }
                    }
                }
            } else {
                // Dismissing first keeps repeated taps from stacking several warning dialogs.
                noShopsDialog?.dismiss()
                noShopsDialog = showMessageDialog(
                    context = requireContext(),
                    title = getString(R.string.WARNING),
                    message = getString(R.string.CHAIN_HAS_NO_SHOPS_MESSAGE),
                    positiveText = getString(R.string.CLOSE),
                    onPositiveButtonClick = { it.dismiss() }
                )
            }
        }
    }

    /**
     * Sets up the refresh listener, the list adapter and data observers
     *
     * @param savedInstanceState If non-null, this view is being re-constructed from a previous saved state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.swipeRefresh?.let {
            // Pull to refresh reloads the adapter only; the observers set up below are kept as
            // they are.
            it.setOnRefreshListener {
                // Reload list data
                attachListeners()
            }
        }

        // If views are initialized we should not initialize them once again
        if(!bindingReused) {
            // Setup adapter
            binding?.recyclerView?.adapter = adapter.withLoadStateFooter(footer = LoadingFooterAdapter())

            // Scroll recycler view to the top once new data is presented
            fragmentScope.launch {
                // Only the PRESENTED transition scrolls; collectLatest drops an older emission if
                // a newer one arrives first.
                adapter.loadStateFlow.presentationStates()
                    .map { it == RemotePresentationState.PRESENTED }
                    .collectLatest {
                        if (it) binding?.recyclerView?.scrollToTop()
                    }
            }

            // Define map for transform list to UI state
            adapter.toPagingUiState(fragmentScope.coroutineContext)
                .observe(viewLifecycleOwner) { pagingUiState ->
                    viewModel?.selectedChain?.value = pagingUiState
                    // A new paging state means the list changed, so any open no-shops warning no
                    // longer applies.
                    noShopsDialog?.dismiss()
                }
            // Populate data to adapter
            lifecycleScope.launch(CoroutineDefaults.defaultDispatcher) {
                viewModel?.chains?.collectLatest {
                    // Paging data is collected off the main thread, but submitData must run on the
                    // dispatcher that the adapter's differ expects.
                    withContext(CoroutineDefaults.fallbackDispatcher.immediate) {
                        adapter.submitData(it)
                    }
                }
            }
        }
    }

    /**
     * Reloads list data
     */
    private fun attachListeners() {
        fragmentScope.launch {
            adapter.reload()
        }
    }

    /**
     * Creates view model for this fragment
     *
     * @param binding View binding of the Fragment
     * @return Newly created view model for the Fragment
     */
    override fun createViewModel(binding: RecyclerRefreshBinding?): ChainsFragmentVM {
        // Scoped to this fragment, so the view model outlives view recreation while the fragment
        // stays in the back stack.
        return ViewModelProvider(this, viewModelFactory)[ChainsFragmentVM::class.java]
    }

    /**
     * Handles system back navigation when back navigation is supported
     *
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.onBackPressedDispatcher?.addCallback(this) {
            // The callback is registered with this fragment as owner, so it is removed when the
            // fragment is destroyed. When back is not supported, it still consumes the press,
            // which blocks leaving the screen.
            if (navArgs.isNavBackSupported) {
                // Try to back to the parent fragment
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Builds toolbar content: app logo, plus a close button when back navigation is supported
     */
    override fun getToolbarContent(): MenuItemConfig {
        return toolbarContent {
            titleRes {
                R.drawable.ic_app_logo_toolbar
            }
            // The close icon and its click listener are added only when back navigation is
            // allowed, matching the back-press handling in onCreate.
            if (navArgs.isNavBackSupported) {
                iconRes {
                    R.drawable.ic_nav_close
                }
                clickListener {
                    View.OnClickListener {
                        // Try to back to the parent fragment
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    /**
     * Define layout id of the Screen
     */
    @LayoutRes
    override fun getLayoutId(): Int =
        R.layout.fragment_chains

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
