/*
 * Shows a paged list of one chain's shops, sorted by distance from the device. In onCreate the
 * fragment builds a location helper that writes each fix as "latitude;longitude" into the view
 * model's location flow. The view model turns that flow into paging data, which the fragment
 * collects and submits to the shops adapter. Tapping a shop navigates through the chain screen's
 * navigation controller. The helper observes the fragment lifecycle until onDestroy detaches it.
 */
package ua.com.wl.presentation.screens.chain.chain_info

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.databinding.ViewDataBinding
import app.ui.paging.LoadStateAdapter
import annotations.Screen
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import app.binding.ChainInfoBinding
import app.di.factories.ViewModelFactories
import io.uployal.pro.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import app.shop.model.Shop
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.data.system.LocationHelper
import ua.com.wl.data.system.LocationSettings
import ua.com.wl.presentation.screens.chain.ShopAction
import ua.com.wl.presentation.screens.establishments.shops.ShopsAdapter
import ua.com.wl.utils.CoroutineDefaults

@Screen
class ChainInfoFragment :
    BindingFragment<ChainInfoBinding, ChainInfoFragmentVM>() {

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    private var locationHelper: LocationHelper? = null
    /**
     * The adapter belongs to the fragment rather than to a view, so it keeps its data across view
     * recreation. A tap navigates only when findNavControllerSafely returns a controller;
     * otherwise it is ignored.
     */
    private val shopsAdapter = ShopsAdapter().apply {
        onItemClick = { shop: Shop ->
            this@ChainInfoFragment.findNavControllerSafely(
                R.id.chainFragment
            )?.navigate(ShopAction(shop.id))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With getPositionOnlyOnce false, each new fix overwrites the location value. A fix that
        // arrives while viewModel is null is dropped.
        val locationHelper = LocationHelper(
            requireContext().applicationContext,
            getPositionOnlyOnce = false,
            config = LocationSettings(true, false),
            locationListener = { location: Location ->
                viewModel?.location?.value = "${location.latitude};${location.longitude}"
            }
        )

        // The reference is kept so that onDestroy can unregister the same observer.
        lifecycle.addObserver(locationHelper)
        this.locationHelper = locationHelper
    }

    override fun onDestroy() {
        locationHelper?.also {
            lifecycle.removeObserver(it)
        }
        locationHelper = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // lifecycleScope lives until the fragment is destroyed, so the collector launched on the
        // first view creation keeps running. Skipping here avoids a second collector on a reused
        // binding.
        if (bindingReused)
            return
        binding?.recyclerView?.adapter = shopsAdapter.withLoadStateFooter(LoadStateAdapter())
        // collectLatest cancels a pending submitData when newer paging data arrives, and
        // submission runs on the immediate fallback dispatcher.
        lifecycleScope.launch(CoroutineDefaults.defaultDispatcher) {
            viewModel?.pagingData?.collectLatest { pagingData ->
                withContext(CoroutineDefaults.fallbackDispatcher.immediate) {
                    shopsAdapter.submitData(pagingData)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_chain_info

    override fun bindVariables() {
    }

    /**
     * The key combines both arguments, e.g. chain 5 and rubric "Food" give "5 Food", so each pair
     * gets its own view model in this fragment's store. Missing arguments give "null null".
     */
    override fun createViewModel(binding: ChainInfoBinding?): ChainInfoFragmentVM {
        binding as ChainInfoBinding

        val chainId = arguments?.getInt("chain_id")
        val rubricName = arguments?.getString("rubric_name")
        val key = "$chainId $rubricName"

        val factory = viewModelFactories.create(requireActivity(), this, arguments)
        val provider = ViewModelProvider(this, factory)
        return key?.let {
            provider[it, ChainInfoFragmentVM::class.java]
        } ?: provider[ChainInfoFragmentVM::class.java]
    }
}
