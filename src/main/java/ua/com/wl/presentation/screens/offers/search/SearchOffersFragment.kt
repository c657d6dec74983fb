/*
 * Shows a paged list of offers that can be searched and added to a pre-order, and links the list,
 * the search field and the view model. onViewCreated wires everything in a fixed order: adapter
 * callbacks first, then load-state observers, then view-model data, then the toolbar menu.
 * Increment and decrement clicks update the view model's pre-order counters, log cart analytics
 * and may show a working-schedule dialog. Text typed in the search view goes to vm.search, and
 * vm.searchQuery is written back into the field.
 */
package ua.com.wl.presentation.screens.offers.search

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import annotations.Screen
import app.binding.SearchOffersFragmentBinding
import app.menu.ContainerHolder
import app.menu.LiveDataOwner
import app.menu.MenuItemConfig
import app.menu.toolbarContent
import io.uployal.pro.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewContract
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import com.google.android.play.core.assetpacks.findNavControllerOrNull
import ua.com.wl.core.extensions.widgets.scrollToTop
import ua.com.wl.dlp.data.db.entities.shop.extensions.WorkingHours
import ua.com.wl.dlp.data.db.entities.shop.extensions.currentStatus
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.DialogHelper.showAlertDialog
import analytics.AnalyticsTracker as Analytics
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactories
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore
import ua.com.wl.presentation.screens.offers.OffersAdapter

@Screen
class SearchOffersFragment : BindingFragment<SearchOffersFragmentBinding, SearchOffersFragmentVM>(),
    LiveDataOwner, ContainerHolder {

    override fun getLayoutId(): Int = R.layout.fragment_search_offers

    private val args: SearchOffersFragmentArgs by navArgs()

    /**
     * Not injected: it must be assigned before onViewCreated, because attachListeners reads it
     * first and an unset lateinit throws.
     */
    lateinit var adapter: OffersAdapter

    @Inject lateinit var viewModelFactories: ViewModelFactories

    @Inject lateinit var analytics: Analytics

    @Inject lateinit var warnScheduleDataStore: WarnScheduleDataStore

    /**
     * The provider is scoped to this fragment, so the view model comes from the injected factory
     * and is shared by every call made on this fragment instance.
     */
    override fun createViewModel(binding: SearchOffersFragmentBinding?): SearchOffersFragmentVM =
        ViewModelProvider(this, viewModelFactories)[SearchOffersFragmentVM::class.java]

    override fun getToolbarContent(): MenuItemConfig = toolbarContent {
        menu { R.menu.menu_search_offers }
    }

    /**
     * Holds the last schedule dialog so that a newer one can replace it instead of stacking on
     * top.
     */
    private var scheduleDialog: AlertDialog? = null


    override fun bindVariables() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachListeners()
        observeStates()
        observeViewModel()
        setupMenu()
    }

    private fun attachListeners() {
        binding?.offersList?.adapter = adapter
        // A null activeState() skips the observer, so the indicator keeps its layout visibility.
        activeState()?.observe(viewLifecycleOwner) { isActive ->
            binding?.activeIndicator?.visibility = if (isActive) View.VISIBLE else View.GONE
        }

        adapter.onOfferClick = { offer ->
            lifecycleScope.launch {
                val navController = findNavControllerOrNull(R.id.searchOffersFragment) ?: return@launch
                // Falls back to shop id 0 when there is no view model or no shop is fetched.
                val shopId = vm?.fetchShop()?.id ?: 0
                navController.navigate(R.id.offer, Bundle().apply {
                    putInt("offer_id", offer.offerId)
                    putInt("shop_id", shopId)
                    putBoolean("is_cart_enabled", true)
                    putBoolean("is_pre_order_allowed", true)
                })
            }
        }

        adapter.onOfferIncrement = { offer ->
            checkShopWorkSchedule()
            vm?.incOfferPreOrderCounter(offer.offerId, offer.weightUnit)
            // First unit of the offer goes into the pre-order
            if (offer.preOrderCount == 0) {
                analytics.logAddToCart(offer)
            }
        }

        adapter.onOfferDecrement = { offer ->
            vm?.decOfferPreOrderCounter(offer.offerId, offer.weightUnit)
            // Last unit of the offer leaves the pre-order
            if (offer.preOrderCount == 1) {
                analytics.logRemoveFromCart(offer)
            }
        }
    }

    // Shows the shop's working days when the shop works on a schedule
    private fun checkShopWorkSchedule() {
        lifecycleScope.launch {
            val shop = vm?.fetchShop() ?: return@launch
            val status = shop.currentStatus()
            if (status is WorkingHours.WorkingDays) {
                // The shop is marked as warned on the IO dispatcher before the dialog is built on
                // the main side.
                withContext(Dispatchers.IO) { warnScheduleDataStore.markWarned(shop) }
                scheduleDialog?.dismiss()
                val message = getString(R.string.PLEASE_CONSIDER_WORK_SCHEDULE) + "\n" +
                    status.formatSchedule(requireContext())
                scheduleDialog = showAlertDialog(
                    requireContext(),
                    getString(R.string.ATTENTION),
                    message,
                    getString(R.string.CLOSE),
                    null,
                    null,
                ) { it.dismiss() }
            }
        }
    }

    private fun observeStates() {
        lifecycleScope.launch {
            // Any refresh in Loading state, such as one caused by a new search query, scrolls the
            // list back to the top.
            adapter.loadStateFlow
                .map { it.refresh is LoadState.Loading }
                .collectLatest { isLoading ->
                    if (isLoading) binding?.offersList?.scrollToTop()
                }
        }
        // Forwards the adapter's paging state to the view model, which interprets it.
        adapter.addPagingStateListener { pagingState -> vm?.onPagingStateChanged(pagingState) }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // collectLatest cancels a pending submitData when newer paging data arrives.
            // submitData suspends, so it runs on the fallback dispatcher.
            vm?.offers?.collectLatest { pagingData ->
                withContext(CoroutineDefaults.fallbackDispatcher) { adapter.submitData(pagingData) }
            }
        }
    }

    private fun setupMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Expects the first item of menu_search_offers to carry a SearchView action view,
                // otherwise the cast throws.
                val mSearchView = menu.getItem(0).actionView as SearchView
                mSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    // Returning false leaves submit handling to the SearchView itself, because the
                    // search already follows each text change.
                    override fun onQueryTextSubmit(query: String?): Boolean = false
                    override fun onQueryTextChange(newText: String?): Boolean { vm?.search?.value = newText; return true }
                })
                lifecycleScope.launch {
                    vm?.searchQuery?.collectLatest { searchQuery ->
                        mSearchView.setQuery(searchQuery, false)
                    }
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

}
