/*
 * Shows a paged, selectable list of cities and passes the chosen city id back when the apply
 * button is pressed. The selection lives in cityId, and its delegate resubmits the loaded items so
 * the newly chosen city is marked. Pages come from the view model's pagingData flow into
 * pagingAdapter. Load states go into viewModel.cityState, and the list scrolls to the top once
 * remote data is presented. cityId starts from the navigation argument in onCreate, and the view
 * model receives that same argument.
 */
package ua.com.wl.presentation.screens.establishments.filter

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope as ownerLifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import com.google.android.play.core.assetpacks.c1_2
import io.uployal.pro.R
import javax.inject.Inject
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.paging.LoadStateAdapter
import annotations.Screen
import app.binding.CitiesFilterBinding
import app.di.factories.ViewModelFactories
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.toolbarContent
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.fragmentContext
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.paging.reload
import ua.com.wl.core.extensions.paging.toPagingUiState
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.core.extensions.widgets.scrollToTop
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.pagination.RemotePresentationState
import ua.com.wl.utils.pagination.asRemotePresentationState

@Screen
class CitiesFilterFragment : BindingFragment<CitiesFilterBinding, CitiesFilterFragmentVM>(), ContainerHolder {
    /**
     * Read in createViewModel, so it must be injected before the view model is first requested.
     */
    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    private val navArgs: CitiesFilterFragmentArgs by navArgs()

    /**
     * The adapter belongs to the fragment, not the view, so it keeps its pages across view
     * recreation; a tap only assigns cityId, and the delegate redraws the selection.
     */
    private val pagingAdapter = CitiesFilterAdapter().apply {
        onItemSelected = { cityId = it.id }
    }

    /**
     * ObservableProperty calls afterChange on every assignment, even an unchanged value. Example:
     * onCreate sets -1 to 5 while nothing is loaded, so the snapshot is empty and the live pages
     * stay.
     */
    private var cityId by CityIdDelegate(-1, this)

    override fun getToolbarContent(): MenuItemConfig = toolbarContent {
        iconRes { R.drawable.ic_nav_close }
        // The text block yields null whenever c1_2.o0 returns null.
        text { c1_2.o0(this@CitiesFilterFragment)?.let { c1_2.z0(it) } }
        // Closing does not call c1_2.u1, so the current selection is not handed back.
        clickListener { View.OnClickListener { findNavController().navigateUp() } }
    }

    override fun getLayoutId(): Int = R.layout.fragment_cities_filter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated fragment is a new instance, so cityId restarts from the argument rather than
        // from the last tap.
        cityId = navArgs.cityId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            refreshLayout?.setOnRefreshListener { onRefresh() }
            // Hands c1_2.u1 the current cityId, which may differ from the argument if the user
            // tapped a city.
            applyButton?.clicks(0L, true, lifecycleScope) {
                c1_2.u1(this@CitiesFilterFragment, "city_id", cityId)
                findNavController().navigateUp()
            }
        }
        // List setup and observers are attached only once per view
        if (!bindingReused) {
            binding!!.recyclerView.adapter = pagingAdapter.withLoadStateFooter(
                LoadStateAdapter()
            )
            // The list scrolls to the top each time the remote state maps to PRESENTED.
            lifecycleScope.launch {
                pagingAdapter.loadStateFlow.asRemotePresentationState()
                    .map { it == RemotePresentationState.PRESENTED }
                    .collectLatest { if (it) binding?.recyclerView?.scrollToTop() }
            }
            pagingAdapter.toPagingUiState(fragmentContext()).observe(
                viewLifecycleOwner
            ) { viewModel?.cityState?.value = it }
            // Uses the fragment's own lifecycle scope, so this collector outlives the view; the
            // bindingReused check keeps a second one from starting. collectLatest cancels an
            // unfinished submitData when new paging data arrives.
            ownerLifecycleScope.launch(CoroutineDefaults.defaultDispatcher) {
                viewModel?.pagingData?.collectLatest { pagingData ->
                    withContext(CoroutineDefaults.fallbackDispatcher.immediate) { pagingAdapter.submitData(pagingData) }
                }
            }
        }
    }

    override fun bindVariables() {}

    private fun onRefresh() {
        // Pull-to-refresh reloads the adapter's pages; the delegate's resubmitted list is replaced
        // by them.
        lifecycleScope.launch { pagingAdapter.reload() }
    }

    override fun createViewModel(binding: CitiesFilterBinding?): CitiesFilterFragmentVM {
        // The view model always gets the original argument under "city_id", never a later
        // selection.
        val args = Bundle().apply { putInt("city_id", navArgs.cityId) }
        return ViewModelProvider(this, viewModelFactories.createFactory(args)).get(CitiesFilterFragmentVM::class.java)
    }

    // Re-submits the current items with the selection moved to the new city id
    class CityIdDelegate(initialValue: Int, private val fragment: CitiesFilterFragment) :
        ObservableProperty<Int>(initialValue) {
        /**
         * Holds only the latest resubmission so that rapid taps do not queue stale lists.
         */
        private var job: Job? = null

        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            // Each assignment to cityId launches a new collector on the fragment's lifecycle
            // scope, and the previous one is cancelled first.
            job?.cancel()
            job = fragment.ownerLifecycleScope.launch {
                // Resubmitting waits until the fragment is resumed and runs once per change, so a
                // later resume keeps the live pages.
                fragment.withResumed {
                    // The rebuilt list has the loaded items only, with the id equal to the new
                    // city id marked selected; null placeholders are dropped. With nothing loaded
                    // yet, the live pages stay (they mark the argument's city themselves).
                    fragment.pagingAdapter.snapshot().map { item ->
                        item?.let { CityFilterWrapper(it.id, it.name, it.id == newValue) }
                    }.filterNotNull().takeIf { it.isNotEmpty() }
                        ?.let { newList -> fragment.pagingAdapter.submitData(fragment.lifecycle, PagingData.from(newList)) }
                }
            }
        }
    }
}
