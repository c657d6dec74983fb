/*
 * Drives the home screen: it fills six lists from paged adapters, sends their taps to navigation
 * or to numbered handler objects, and turns each adapter's paging state into layout visibility.
 * Setup runs in a fixed order: onAttach keeps the host MainActivity, and onViewCreated wires click
 * handlers, adapter callbacks and the shop observer every time. Then, only for a fresh binding,
 * onViewCreated installs the blur, the list adapters and the paging and loading observers.
 * onResume asks for notification permission on Android 13+ once a non-null shop chain arrives and
 * the stored flag allows it. Pull to refresh reloads the profile, rebuilds reservation times and
 * relaunches six reload coroutines.
 */
package ua.com.wl.presentation.screens.home

import analytics.AnalyticsTracker
import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog as e_2
import androidx.lifecycle.ViewModelProvider
import annotations.Screen
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import app.binding.HomeFragmentBinding
import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur
import io.uployal.pro.R
import app.offer.Offer
import app.promotion.Promotion
import paging.PagingState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ua.com.wl.core.extensions.lifecycle.fragmentScope
import app.menu.ContainerHolder
import app.menu.LiveDataOwner
import ua.com.wl.presentation.screens.main.MainActivity as MainMenuActivity
import app.menu.MenuItemConfig
import app.menu.createMenuItem
import app.settings.ThemePreferences
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.fragmentContext as fragmentContextOf
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.paging.toMergedPagingUiState
import ua.com.wl.core.extensions.paging.toPagingUiState
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore
import ua.com.wl.presentation.screens.coupons.CouponsAdapter
import ua.com.wl.presentation.screens.home.adapters.HomeNewsFeedAdapter
import ua.com.wl.presentation.screens.home.adapters.HomeOffersNoveltiesAdapter
import ua.com.wl.presentation.screens.promotions.PromotionsAdapter
import ua.com.wl.presentation.views.adapters.ReservationTimeAdapter
import utils.ToastUtils

@Screen
class HomeFragment : BindingFragment<HomeFragmentBinding, HomeFragmentVM>(), ContainerHolder,
    LiveDataOwner {

    /**
     * Every injected field is lateinit, so reading one before injection throws
     * UninitializedPropertyAccessException; appPreferences holds the
     * "show_notification_permission" flag read in onResume.
     */
    @Inject
    lateinit var appPreferences: ThemePreferences

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var configurator: Configurator

    /**
     * Unlike the other list adapters, this one is injected, so its item callbacks are set in
     * onViewCreated rather than at construction.
     */
    @Inject
    lateinit var noveltiesAdapter: HomeOffersNoveltiesAdapter

    @Inject
    lateinit var reservationTimeAdapter: ReservationTimeAdapter

    /**
     * Read elsewhere only through the warnScheduleDataStore getter at the end of the class.
     */
    @Inject
    lateinit var dlpStore: WarnScheduleDataStore

    internal val newsAdapter = HomeNewsFeedAdapter()
        .apply {
            // navigate runs only when findNavControllerSafely returns a controller for
            // R.id.homeFragment; a null result drops the tap.
            onItemClick = { item ->
                this@HomeFragment.findNavControllerSafely(R.id.homeFragment)
                    ?.navigate(HomeFragmentDirections.articleDirection(item.promotionId))
            }
        }

    internal val promotionsAdapter = PromotionsAdapter()
        .apply {
            // The callback is a plain lambda, so opening the promotion runs in a coroutine on
            // fragmentScope; the three PromotionsAdapter instances differ only in which open
            // function they launch.
            onItemClickListener = { promotion ->

                this@HomeFragment.fragmentScope.launch {
                    openPromotion(promotion)
                }
            }
        }

    internal val couponsAdapter = CouponsAdapter()
        .apply {
            onItemClick = { coupon ->
                this@HomeFragment.findNavControllerSafely(R.id.homeFragment)
                    ?.navigate(HomeFragmentDirections.couponDirection(coupon.id))
            }
        }

    internal val discountPromosAdapter = PromotionsAdapter()
        .apply {
            onItemClickListener = { promotion ->
                this@HomeFragment.fragmentScope.launch {
                    openDiscountPromotion(promotion)
                }
            }
        }

    internal val cashBackPromosAdapter = PromotionsAdapter()
        .apply {
            onItemClickListener = { promotion ->
                this@HomeFragment.fragmentScope.launch {
                    openCashBackPromotion(promotion)
                }
            }
        }

    internal var loadingJob: Job? = null
    /**
     * Lives on the fragment, not the view, so the loading animation plays on the first onResume
     * only and not again when the view is recreated.
     */
    private var animationPending = true

    /**
     * An AlertDialog reference (imported as e_2), null until assigned.
     */
    internal var appCompatDelegate: e_2? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId() = R.layout.fragment_home

    /**
     * Nothing is bound as layout variables; views are wired by hand in onViewCreated.
     */
    override fun bindVariables() = Unit

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is started. The callback resets the flag whether the user grants or denies the
     * permission.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            appPreferences.resetBoolean("show_notification_permission")
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stores the activity's LOGIN_WITHOUT_REGISTRATION extra (false when absent, null when
        // there is no activity); the loadingState observer below hands this value to
        // onLoadingStateChanged.
        viewModel?.loadingState?.setValue(activity?.intent?.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false))

        // Runs on every view creation, even with a reused binding, so the handlers always target
        // the current binding's views.
        binding?.run {
            shopCard?.clicks(lifecycleScope = lifecycleScope) {
                onShopCardClick()
            }
            searchCard?.clicks(lifecycleScope = lifecycleScope) {
                onSearchClick()
            }
            balanceCard?.clicks(lifecycleScope = lifecycleScope) {
                onBalanceClick()
            }
            errorText?.clicks(lifecycleScope = lifecycleScope) {
                onErrorTextClick()
            }
            productsTitle?.clicks(lifecycleScope = lifecycleScope) {
                onProductsTitleClick()
            }
            giftTitle?.clicks(lifecycleScope = lifecycleScope) {
                onGiftTitleClick()
            }
            titleText?.clicks(lifecycleScope = lifecycleScope) {
                onTitleClick()
            }
            storiesTitle?.clicks(lifecycleScope = lifecycleScope) {
                onStoriesTitleClick()
            }
            bannersTitle?.clicks(lifecycleScope = lifecycleScope) {
                onBannersTitleClick()
            }
            bonusCard?.clicks(lifecycleScope = lifecycleScope) {
                onBonusCardClick()
            }
            actionButton?.clicks(lifecycleScope = lifecycleScope) {
                onActionClick()
            }

            refreshLayout?.setOnRefreshListener {
                refreshContent()
            }
        }

        noveltiesAdapter.apply {
            onItemClick = { item ->
                onNoveltyClick(item)
            }
            onIncrementClick = { item ->
                this@HomeFragment.onIncrementClick(item)
            }
            onDecrementClick = { item ->
                this@HomeFragment.onDecrementClick(item)
            }
        }

        // Tied to viewLifecycleOwner, so the observer is dropped with the view and added again on
        // the next onViewCreated.
        liveData
            ?.observe(viewLifecycleOwner) { shop -> onShopChainChanged(shop) }

        reservationTimeAdapter.onTimeSelected = { time ->
            onTimeSelected(time)
        }

        // Views, adapters and observers are set up only once per view
        if (bindingReused) return

        // The window's decor background is read so the blur frame can be cleared with the same
        // drawable the window shows.
        val win = activity?.window
        val windowBackground = win?.decorView?.background

        val radius = 1f
        // Requires a non-null binding; a null binding makes this cast throw.
        val rootView = binding?.root as ViewGroup
        var algorithm: BlurAlgorithm = RenderScriptBlur(requireContext())

        // RenderEffectBlur needs Android 12 (API 31). Older devices keep RenderScriptBlur.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            algorithm = RenderEffectBlur()
        }

        binding?.blurView
            ?.setupWith(rootView, algorithm)
            ?.setFrameClearDrawable(windowBackground)
            ?.setBlurRadius(radius)

        binding?.newsList?.adapter = newsAdapter
        binding?.productsList?.adapter = noveltiesAdapter
        binding?.giftList?.adapter = promotionsAdapter
        binding?.bannersList?.adapter = couponsAdapter
        binding?.categoriesList?.adapter = cashBackPromosAdapter
        binding?.storiesList?.adapter = discountPromosAdapter

        // One PagingState merged over all six adapters goes to onMergedStates, while each
        // adapter's own state goes to its own handler below. These observers use the fragment's
        // lifecycle, not the view's, so they keep receiving states while the fragment exists.
        newsAdapter
            .toMergedPagingUiState(
                noveltiesAdapter,
                promotionsAdapter,
                couponsAdapter,
                discountPromosAdapter,
                cashBackPromosAdapter,
                fragmentContext
            )
            .observe(this) { state -> onMergedStates(state) }

        newsAdapter
            .toPagingUiState(fragmentContext)
            .observe(this) { state -> onNewsStates(state) }

        noveltiesAdapter
            .toPagingUiState(fragmentContext)
            .observe(this) { state -> onNoveltiesStates(state) }

        // The handler names don't follow the list names: promotions drive ErrorLayoutVisibility,
        // coupons BannersLayoutVisibility, discount promos StoriesLayoutVisibility and cash-back
        // promos HeaderLayoutVisibility.
        promotionsAdapter
            .toPagingUiState(fragmentContext)
            .observe(this) { state -> onPromotionsStates(state) }

        couponsAdapter
            .toPagingUiState(fragmentContext)
            .observe(this) { state -> onCouponsStates(state) }

        discountPromosAdapter
            .toPagingUiState(fragmentContext)
            .observe(this) { state -> onDiscountStates(state) }

        cashBackPromosAdapter
            .toPagingUiState(fragmentContext)
            .observe(this) { state -> onCashBackStates(state) }

        viewModel
            ?.loadingState
            ?.observe(
                viewLifecycleOwner
            ) { isLoading -> onLoadingStateChanged(isLoading) }
    }

    override fun onResume() {
        super.onResume()

        // A new observer is added on each resume. Every non-null chain re-checks the flag, which
        // defaults to true, so the first time the key is absent the prompt is requested;
        // POST_NOTIFICATIONS is a runtime permission only from Android 13.
        viewModel
            ?.shopChainsLiveData
            ?.observe(viewLifecycleOwner) { chain ->
                if (chain != null) {
                    if (appPreferences.preferences
                            .getBoolean("show_notification_permission", true)
                    ) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                    }
                }
            }

        if (animationPending) {
            binding?.loadingAnimation?.playAnimation()
            animationPending = false
        }
    }

    /**
     * Scoped to the fragment through ViewModelProvider(this), so the same HomeFragmentVM survives
     * view recreation and configuration changes; viewModelFactory must already be injected.
     */
    override fun createViewModel(binding: HomeFragmentBinding?): HomeFragmentVM =
        ViewModelProvider(this, viewModelFactory).get(HomeFragmentVM::class.java)

    private var toolbarListener: MainMenuActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves toolbarListener null when the host is not MainActivity.
        toolbarListener = context as? MainMenuActivity
    }

    /**
     * Rebuilt on each call from configurator.isShopChainSupported(); both branches set the same
     * menu_main summary.
     */
    override fun getContainer(): MenuItemConfig
        = createMenuItem {
            // When shop chains are supported, the item shows text and the tabs' menu. Otherwise it
            // uses the title app_name and the tabs' menu.
            if (configurator.isShopChainSupported()) {
                enabled = true
                summaryRes { R.menu.menu_main }
            } else {
                titleRes { R.string.app_name }
                summaryRes { R.menu.menu_main }
            }


        }

    private fun refreshContent() {

        // The profile reload starts first; the reservation times below are rebuilt only when
        // shopChainsLiveData already holds a value.
        viewModel?.loadProfile()

        viewModel
            ?.shopChainsLiveData
            ?.value
            ?.let { shop ->
                reservationTimeAdapter.apply {
                    // Clearing and notifying first makes the list drop the old times before
                    // appendItems adds times built for the current shop, in 12- or 24-hour form
                    // per configurator.
                    items.clear()
                    notifyDataSetChanged()
                    appendItems(
                        ToastUtils.buildReservationTimes(
                            shop,
                            this@HomeFragment.configurator.isTwelveHourFormat(),
                            true
                        )
                    )
                    notifyDataSetChanged()
                }
            }

        // Each reload gets its own launch, so one that suspends doesn't hold back the next; they
        // are not run in sequence.
        lifecycleScope.launch {
            attachListeners12_2()
        }

        lifecycleScope.launch {
            attachListeners12_3()
        }

        lifecycleScope.launch {
            attachListeners12_4()
        }

        lifecycleScope.launch {
            attachListeners12_5()
        }

        lifecycleScope.launch {
            attachListeners12_6()
        }

        lifecycleScope.launch {
            attachListeners12_7()
        }

    }

    // The handlers under the names onViewCreated and refreshContent call: each runs the listener
    // file numbered in the order the clicks are registered (12: the pull to refresh's reloads).
    private fun onShopCardClick() = attachListeners1()
    /**
     * Each tap builds a new HomeFragmentAttachListeners object and calls it with requireView(),
     * which throws if the view is gone, so these handlers must only run while the view exists.
     */
    private fun onSearchClick() = HomeFragmentAttachListeners2(this)(requireView())
    private fun onBalanceClick() = HomeFragmentAttachListeners3(this)(requireView())
    private fun onErrorTextClick() = HomeFragmentAttachListeners4(this)(requireView())
    private fun onProductsTitleClick() = HomeFragmentAttachListeners5(this)(requireView())
    /**
     * attachListeners6 to attachListeners9 are suspend calls, so these tap handlers wrap them in
     * lifecycleScope.launch.
     */
    private fun onGiftTitleClick() { lifecycleScope.launch { attachListeners6(requireView()) } }
    private fun onTitleClick() { lifecycleScope.launch { attachListeners7(requireView()) } }
    private fun onStoriesTitleClick() { lifecycleScope.launch { attachListeners8(requireView()) } }
    private fun onBannersTitleClick() { lifecycleScope.launch { attachListeners9(requireView()) } }
    private fun onBonusCardClick() = attachListeners10()
    private fun onActionClick() = attachListeners11()
    /**
     * Receives the Offer from noveltiesAdapter's item, increment and decrement callbacks set in
     * onViewCreated.
     */
    private fun onNoveltyClick(offer: Offer) = HomeFragmentAttachListeners13(this)(offer)
    private fun onIncrementClick(offer: Offer) = HomeFragmentAttachListeners14(this)(offer)
    private fun onDecrementClick(offer: Offer) = HomeFragmentAttachListeners15(this)(offer)
    /**
     * Gets each value emitted by liveData, which is found through findLiveData().
     */
    private fun onShopChainChanged(isActive: Boolean) = HomeFragmentAttachListeners16(this)(isActive)
    private fun onTimeSelected(time: String) = HomeFragmentAttachListeners17(this)(time)
    /**
     * Each paging state is handled by a fresh updater object built for this fragment.
     */
    private fun onMergedStates(state: PagingState) = MergedPagingStateUpdater(this)(state)
    private fun onNewsStates(state: PagingState) = NewsLayoutVisibility(this)(state)
    private fun onNoveltiesStates(state: PagingState) = ProductsLayoutVisibility(this)(state)
    private fun onPromotionsStates(state: PagingState) = ErrorLayoutVisibility(this)(state)
    private fun onCouponsStates(state: PagingState) = BannersLayoutVisibility(this)(state)
    private fun onDiscountStates(state: PagingState) = StoriesLayoutVisibility(this)(state)
    private fun onCashBackStates(state: PagingState) = HeaderLayoutVisibility(this)(state)
    /**
     * Receives loadingState's value, which holds the LOGIN_WITHOUT_REGISTRATION extra set in
     * onViewCreated.
     */
    private fun onLoadingStateChanged(isGuest: Boolean?) = HomeFragmentLoginObserver(this)(isGuest)
    internal suspend fun onOfferSelected(offer: Offer) = attachListeners13_1(offer)
    private suspend fun openDiscountPromotion(promotion: Promotion) = DiscountPromoNavigator(this, promotion).navigate()
    private suspend fun openCashBackPromotion(promotion: Promotion) = openCashBackPromo(promotion)
    /**
     * These internal suspend entry points let helpers outside this class start the feed, offer,
     * promotion and discount collections.
     */
    internal suspend fun observeFlow1() = NewsFeedObserver(this).observe()
    internal suspend fun observeFlow2() = collectOffers()
    internal suspend fun observeFlow3() = collectPromotions()
    internal suspend fun observeFlow4() = collectDiscountPromos()
    internal suspend fun showLoginWithoutDialogSuspend() = signOutFromLoginDialog()
    /**
     * Returns the HomeFragmentDismissDialog object on every read, whereas the confirm action
     * builds a new ShowLoginWithoutDialog2 for the given fragment on each call.
     */
    internal val showLoginWithoutDialogCancelAction get() = HomeFragmentDismissDialog
    internal fun showLoginWithoutDialogConfirmAction(fragment: HomeFragment) = ShowLoginWithoutDialog2(fragment)
    internal val warnScheduleDataStore get() = dlpStore
    /**
     * Both getters recompute on every read; onViewCreated reads liveData once and fragmentContext
     * once per adapter.
     */
    private val liveData get() = findLiveData()
    private val fragmentContext get() = fragmentContextOf()

    /**
     * FunctionObserver casts the function to (Any?) -> Unit and the wrapper to Observer<T> without
     * checks, so a value of the wrong type fails inside the function when it is delivered, not
     * when the observer is created.
     */
    companion object {
        /** A function as a LiveData observer (HomeFragmentObserver, the wrapper the compiler made for it). */
        @Suppress("UNCHECKED_CAST")
        fun <T> FunctionObserver(function: (T) -> Unit): androidx.lifecycle.Observer<T> =
            HomeFragmentObserver(function as (Any?) -> Unit) as androidx.lifecycle.Observer<T>
    }
}
