/*
 * Shows one rubric's offers for a shop as a paged list with a load-state footer and
 * pull-to-refresh. The view model comes from viewModelFactories, using the shop and rubric ids in
 * the arguments. Adapter click listeners are reattached on every view creation. The list's
 * adapter, the state observer and the collector that feeds pages from the view model's offers flow
 * into the adapter are set up only when the binding is not reused.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric

import ua.com.wl.archetype.core.android.view.activity.BaseActivity
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import annotations.Screen
import app.binding.RubricOffersBinding
import io.uployal.pro.R
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewContract
import ua.com.wl.presentation.screens.offers.OffersAdapter
import app.offer.Offer
import analytics.AnalyticsTracker
import androidx.lifecycle.lifecycleScope
import app.ui.paging.LoadStateAdapter as LoadStateFooterAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope
import ua.com.wl.core.extensions.paging.reload
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore

@Screen
class RubricOffersFragment : BindingFragment<RubricOffersBinding, RubricOffersFragmentVM>() {

    /**
     * Stays 0 until onCreate reads the shop_id argument, with 0 also used when that argument is
     * absent.
     */
    var shopId: Int = DEFAULT_SHOP_ID

    var dialog: androidx.appcompat.app.AlertDialog? = null

    lateinit var adapter: OffersAdapter

    lateinit var analytics: AnalyticsTracker

    lateinit var warnScheduleDataStore: WarnScheduleDataStore

    /**
     * Must be assigned before createViewModel runs; it receives the shop and rubric ids read from
     * the arguments.
     */
    lateinit var viewModelFactories: (Int?, Int?) -> RubricOffersFragmentVM

    override fun getLayoutId() = R.layout.fragment_rubric_offers

    override fun onResume() {
        // Throws if the host activity is not a BaseActivity.
        super.onResume()
        (activity as BaseActivity).isScreenResumed.value = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Enable cache for rubrics
        viewModel?.savedStateHandle?.set("is_db_cache_preferred", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.refreshLayout?.setOnRefreshListener {
            // Launched in the view lifecycle scope, so a reload still running is cancelled when
            // the view is destroyed.
            viewLifecycleScope.launch { adapter.reload() }
        }

        adapter.apply {
            onItemClick = RubricOffersFragmentAttachListeners2(this@RubricOffersFragment)
            onIncreaseClick = RubricOffersFragmentAttachListeners3(this@RubricOffersFragment)
            onDecreaseClick = RubricOffersFragmentAttachListeners4(this@RubricOffersFragment)
        }
        // The list, its state observer and the pages' collector are set up once per fragment; a
        // recreated view keeps the binding and so the list's adapter.
        if (!bindingReused) {
            binding?.recyclerView?.adapter = adapter.withLoadStateFooter(LoadStateFooterAdapter())
            observeStates1()
            // Runs in the fragment's lifecycleScope rather than the view's, so collection survives
            // view recreation, matching the one-time setup above. collectLatest drops handling of
            // an older PagingData when a newer one arrives.
            lifecycleScope.launch { viewModel?.offers?.collectLatest(RubricFlowCollector<Offer>(this@RubricOffersFragment)::emit) }
        }
    }

    override fun createViewModel(binding: RubricOffersBinding?): RubricOffersFragmentVM {
        // These are null when there are no arguments, and 0 when the key is missing.
        val shopId = arguments?.getInt("shop_id")
        val rubricId = arguments?.getInt("rubric_id")
        return viewModelFactories(shopId, rubricId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments.
        shopId = requireArguments().getInt("shop_id", DEFAULT_SHOP_ID)
    }

    override fun bindVariables() {
    }

    companion object {

        const val DEFAULT_SHOP_ID = 0
    }
}
