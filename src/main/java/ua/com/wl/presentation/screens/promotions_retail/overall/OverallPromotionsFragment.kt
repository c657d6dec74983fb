/*
 * Shows a paged list of promotions, with pull-to-refresh, a throttled button that opens the filter
 * screen, and tap-through to a promotion. Paging data flows from the view model's
 * filteredPromotions into promotionsAdapter. The adapter's load states flow back into the view
 * model's shopState and also drive a one-time scroll to the top. A filter returned under the
 * "promotion_filter" key goes to applyFilter. The view model is built with the promoOverallType
 * navigation argument.
 */
package ua.com.wl.presentation.screens.promotions_retail.overall

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import annotations.Screen
import com.google.android.play.core.assetpacks.c1_2
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import app.binding.OverallPromotionsBinding
import app.di.factories.ViewModelFactories
import io.uployal.pro.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.paging.LoadStateAdapter
import paging.PagingState
import app.menu.ContainerHolder
import app.menu.ToolbarContent
import app.menu.toolbarContent
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.fragmentContext
import ua.com.wl.core.extensions.lifecycle.fragmentScope
import ua.com.wl.core.extensions.lifecycle.launchIfResumed
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.paging.reload
import ua.com.wl.core.extensions.paging.toPagingUiState
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.presentation.screens.promotions.PromotionsAdapter
import ua.com.wl.presentation.screens.promotions_retail.filter_retail.PromotionsRetailFilter
import ua.com.wl.utils.CoroutineDefaults

@Screen
class OverallPromotionsFragment :
    BindingFragment<OverallPromotionsBinding, OverallPromotionsFragmentVM>(),
    ContainerHolder {

    /**
     * Must be assigned before createViewModel runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactories: ViewModelFactories

    private val navArgs: OverallPromotionsFragmentArgs by navArgs()

    /**
     * Created with the fragment rather than the view, so it outlives a reused binding and keeps
     * its loaded pages.
     */
    private val promotionsAdapter = PromotionsAdapter().apply {
        onItemClickListener = { promo ->
            launchIfResumed {
                // The shop id falls back to 0 when the view model or its current shop is null.
                findNavController(R.id.overallPromotionsFragment)?.navigate(
                    OverallPromotionsFragmentDirections.promotionAction(promo.id, viewModel?.fetchCurrentShop()?.shopId ?: 0, false, false)
                )
            }
        }
    }

    /**
     * Starts true so the first finished load scrolls to the top. Each loading state then resets it
     * from its isInitial flag.
     */
    private var shouldScrollToTop = true

    val layoutResId: Int
        get() = R.layout.fragment_promotions_overall

    override fun getLayoutId() = layoutResId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These listeners are set on every onViewCreated, including when the binding is reused.
        binding?.let {binding ->
            binding.refreshLayout?.setOnRefreshListener {
                lifecycleScope.launch {
                    promotionsAdapter.reload()
                }
            }
            // Throttled to 1000 ms. Nothing navigates when the view model or its filter value is
            // null.
            binding.floatingButton?.clicks(throttleTime = 1000L, scope = lifecycleScope) {
                viewModel?.let { viewModel ->
                    viewModel.filterState?.value?.let { filter ->
                        findNavController(R.id.overallPromotionsFragment)?.navigate(
                            OverallPromotionsFragmentDirections.filterAction(filter)
                        )
                    }
                }
            }
        }

        fragmentResultLiveData<PromotionsRetailFilter>("promotion_filter")?.observe(viewLifecycleOwner) { filter ->
            clearFragmentResult("promotion_filter")
            viewModel?.applyFilter(filter)
        }

        // Adapter hookup, the state observer and data collection run only for a fresh binding. A
        // reused binding keeps those from its first pass, and repeating them would attach
        // duplicates.
        if (!bindingReused) {
            binding?.recyclerView?.adapter = promotionsAdapter.withLoadStateFooter(
                footer = LoadStateAdapter()
            )
            promotionsAdapter.toPagingUiState(fragmentContext()).observe(this) { state ->
                viewModel?.shopState?.value = state

                // For example, an initial load emits LoadingState with isInitial true, which sets
                // the flag. The next LoadedState scrolls to 0 and clears the flag. A later append
                // has isInitial false, so the flag stays false and the list does not jump.
                when (state) {
                    is PagingState.LoadingState -> shouldScrollToTop = state.isInitial
                    is PagingState.LoadedState -> {
                        // Jump back to the top once after a fresh load
                        if (shouldScrollToTop) {
                            shouldScrollToTop = false
                            binding?.recyclerView?.scrollToPosition(0)
                        }
                    }
                    else -> Unit
                }
            }
            // collectLatest cancels a pending submit when newer PagingData arrives, such as after
            // applyFilter. The submit itself is switched to fallbackDispatcher.immediate.
            fragmentScope.launch(CoroutineDefaults.defaultDispatcher) {
                viewModel?.filteredPromotions?.collectLatest { data ->
                    withContext(CoroutineDefaults.fallbackDispatcher.immediate) {
                        promotionsAdapter.submitData(data)
                    }
                }
            }
        }
    }

    override fun bindVariables() = Unit

    override fun createViewModel(binding: OverallPromotionsBinding?): OverallPromotionsFragmentVM {
        // Under this fragment as owner, the provider returns the stored instance if one exists.
        // Otherwise the factory builds one from the "promo_overall_type" bundle.
        return ViewModelProvider(
            owner = this,
            factory = viewModelFactories.factoryFor(
                bundleOf(
                    "promo_overall_type" to navArgs.promoOverallType,
                )
            )
        )[OverallPromotionsFragmentVM::class.java]
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        iconRes { R.drawable.ic_nav_back }
        // The title is the current back stack destination's label, or null when there is none.
        text { findNavController().currentBackStackEntry?.destination?.label?.toString() }
        clickListener { View.OnClickListener { findNavController().navigateUp() } }
    }
}

// The navigation calls under the names this screen uses: the controller while the destination is current, the
// result the filter hands back, read once.
private fun Fragment.findNavController(destinationId: Int) = findNavControllerSafely(destinationId)
private fun <T> Fragment.fragmentResultLiveData(key: String) = c1_2.p0<T>(this, key)
private fun Fragment.clearFragmentResult(key: String) = c1_2.f1<Any>(this, key)
