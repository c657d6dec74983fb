/*
 * Shows the rubrics of the selected shop as tabs over a pager, with header buttons for cart,
 * bonuses, search, filter and shop selection. The view model comes from the injected factory and
 * is told whether the launching intent asked for login without registration. When that flag is
 * set, bonuses and toolbar search open a login dialog instead. Once the view exists, listeners are
 * attached and live data is observed. Rubrics and the selected shop together rebuild the pager
 * adapter and tab mediator, and resetTabs tears the old ones down first. Two flows of nullable
 * booleans drive the two motion layouts while the view is started.
 */
package ua.com.wl.presentation.screens.offers.rubrics

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import app.binding.MotionBinding
import io.uployal.pro.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.com.wl.archetype.core.android.view.activity.BaseActivity
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewContract
import ua.com.wl.utils.showMessageDialog
import annotations.Screen
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.toolbarContent
import analytics.AnalyticsTracker
import javax.inject.Inject

@Screen
class RubricsFragment : BindingFragment<MotionBinding, RubricsFragmentVM>(), ContainerHolder {

    /**
     * Kept between rebuilds so resetTabs can detach the previous mediator before a new one is
     * attached to the same pager.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var analytics: AnalyticsTracker

    override fun getLayoutId(): Int =
        R.layout.fragment_rubrics

    override fun createViewModel(binding: MotionBinding?): RubricsFragmentVM {
        // The provider hands back the same view model for this fragment across recreation, yet the
        // flag is re-read from the intent every time. A missing activity or missing extra gives
        // false.
        return ViewModelProvider(this, viewModelFactory)[RubricsFragmentVM::class.java]
            .also { it.isNeedToShowLoginDialog = activity?.intent?.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false) == true }
    }

    override fun bindVariables() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logScreenView(this)

        binding?.let {
            attachListeners(it)
            observeViewModel(it)
        }
        // Both observers return early without collecting when the view model is null.
        observeTransitionState()
        observeTransitionStateCart()
    }

    /**
     * Marks the host activity's loading state as true on every resume, which needs the host to be
     * a BaseActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as BaseActivity).loadingState.value = true
    }

    private fun attachListeners(binding: MotionBinding) {
        // Clears the activity's loading state to null before leaving for the cart.
        binding.cartButton.setOnClickListener {
            (activity as BaseActivity).loadingState.value = null
            findNavControllerSafely(R.id.rubricsFragment)?.navigate(R.id.action_global_cart, null)
        }
        binding.bonusesButton.setOnClickListener {
            // With the login flag set, the dialog replaces the bonuses action.
            if (viewModel?.isNeedToShowLoginDialog == true) {
                showLoginWithoutDialog()
            } else {
                viewModel?.onBonusesClick()
            }
        }
        binding.searchButton.setOnClickListener {
            viewModel?.onDrawerSearchClick()
        }
        binding.filterButton.setOnClickListener {
            viewModel?.onToolbarRightClick()
        }
        binding.shopButton.setOnClickListener {
            // The chosen shop is expected to come back through selectedShop, which rebuilds the
            // pager below.
            findNavControllerSafely(R.id.rubricsFragment)
                ?.navigate(ActionOnlyNavDirections(R.id.action_global_select_shop))
        }
    }

    private fun observeViewModel(binding: MotionBinding) {
        viewModel?.uiState?.observe(viewLifecycleOwner) {} // the rubrics load while their state is observed
        viewModel?.navigation?.observe(viewLifecycleOwner) { action -> // a header button's destination, taken once
            if (action != null) { viewModel?.navigation?.value = null; findNavControllerSafely(R.id.rubricsFragment)?.navigate(action) }
        }
        // Null or empty rubrics clear the tabs at once. Otherwise the pager is only built when the
        // selected shop has an id.
        viewModel?.rubrics?.observe(viewLifecycleOwner) { rubrics ->
            if (!rubrics.isNullOrEmpty()) {
                viewModel?.selectedShop?.observe(viewLifecycleOwner) { shop ->
                    val shopId = shop?.id
                    // A shop without an id leaves the pager and tabs empty.
                    if (shopId == null) {
                        resetTabs(binding)
                    } else {
                        resetTabs(binding)
                        with(binding.pagerView) {
                            // Keeps one page on each side of the visible one alive.
                            offscreenPageLimit = 1
                            adapter = RubricsPagerAdapter(this@RubricsFragment, rubrics, shopId)
                            // attach() fills tabLayout from the adapter's pages, so it must run
                            // after the new adapter is set.
                            tabLayoutMediator = TabLayoutMediator(
                                binding.tabLayout,
                                this,
                                RubricTabConfigurator(rubrics, 0)
                            ).also { it.attach() }
                            // Every rebuild, for example after changing shop, opens on page
                            // defaultValue (0) without animation.
                            setCurrentItem(defaultValue, false)
                        }
                    }
                }
            } else {
                resetTabs(binding)
            }
        }
    }

    // Collapses or expands the secondary motion layout when the transition state changes
    private fun observeTransitionState() {
        val transitionState = viewModel?.transitionState ?: return
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops a pending value when a newer one arrives. true jumps the
                // layout back to its start with no animation, false animates it to its end, and
                // null changes nothing.
                transitionState.collectLatest { transition: Boolean? ->
                    if (transition == true)
                        binding?.secondaryMotionLayout?.setProgress(0f)
                    else if (transition == false)
                        binding?.secondaryMotionLayout?.transitionToEnd()
                }
            }
        }
    }

    // Collapses or expands the main motion layout when the cart transition state changes
    private fun observeTransitionStateCart() {
        val cartTransitionState = viewModel?.cartTransitionState ?: return
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                cartTransitionState.collectLatest { transition: Boolean? ->
                    if (transition == true)
                        // Same mapping as observeTransitionState, applied to the main motion
                        // layout.
                        binding?.motionLayout?.setProgress(0f)
                    else if (transition == false)
                        binding?.motionLayout?.transitionToEnd()
                }
            }
        }
    }

    private fun showLoginWithoutDialog() {
        requireContext().showMessageDialog(
            getString(R.string.ONLY_LOGINED_AVAILABLE),
            getString(R.string.LOGIN_TO_PROCEED),
            getString(R.string.LOGIN),
            getString(R.string.DECLINE),
            { dismiss() },
            {
                // Runs in the fragment's lifecycle scope, so the work is cancelled if the fragment
                // is destroyed first.
                this@RubricsFragment.lifecycleScope.launch {
                    viewModel?.signOut()
                }
            }
        )
    }

    /**
     * Order matters: the mediator is detached before the adapter is removed, then leftover tabs
     * are cleared. A null mediator is skipped.
     */
    private fun resetTabs(binding: MotionBinding) {
        tabLayoutMediator?.detach()
        binding.pagerView.adapter = null
        binding.tabLayout.removeAllTabs()
    }

    /**
     * Supplies the logo, the offers menu and an up-navigation click. Only the search item is
     * handled and reports true. Other items return false so they are left to other handlers.
     */
    override fun getToolbarContent(): MenuItemConfig = toolbarContent {
        configurator.configure(
            { true },
            { R.drawable.ic_app_logo_toolbar },
            { R.menu.menu_offers },
            { View.OnClickListener { findNavController().navigateUp() } },
            { menuItem ->
                if (menuItem.itemId == R.id.menu_item_search) {
                    if (viewModel?.isNeedToShowLoginDialog == true) {
                        showLoginWithoutDialog()
                    } else {
                        this@RubricsFragment.findNavControllerSafely(R.id.rubricsFragment)
                            ?.navigate(RubricsFragmentDirections.actionToSearchOffers(0, true))
                    }
                    true
                } else {
                    false
                }
            }
        )
    }

    companion object {
        /**
         * Page index selected after each pager rebuild.
         */
        const val defaultValue = 0
    }

}
