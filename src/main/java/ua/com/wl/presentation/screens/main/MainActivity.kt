/*
 * Hosts the main screen: a bottom navigation with five tabs, each backed by its own nav host
 * fragment, and a toolbar whose contents follow the currently resumed fragment.
 * setupBottomNavigation builds the tab fragments, wires the selection and back-stack listeners,
 * and publishes the selected tab's NavController through navControllerData. popBackStack,
 * onStateChanged, the menu actions and handleIntent all read that controller. Push-notification
 * extras are first mapped to a tab and then handed to MainRouter. Fragment lifecycle callbacks
 * count attached TabScreen fragments to drive the view model's auto-fetch flag, and hide the
 * bottom bar for ScreenDelegate fragments. On a fresh start setup runs from onCreate; after
 * recreation it runs from onRestoreInstanceState, and the launch intent is then not handled again.
 */
package ua.com.wl.presentation.screens.main

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import annotations.Screen
import base.BindingActivity
import com.google.android.play.core.assetpacks.c1_2
import dagger.android.DispatchingAndroidInjector
import app.databinding.MainActivityBinding
import app.event.EventType
import dagger.android.HasAndroidInjector as AppComponentProvider
import io.uployal.pro.R
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.LinkClickListener
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.ScreenDelegate
import app.menu.StateListener
import menu.TabScreen
import app.menu.createMenuItem
import navigation.BackStackListener
import navigation.BottomNavListener
import navigation.NavHostHelper
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.core.extensions.widgets.makeGone
import ua.com.wl.core.extensions.widgets.makeVisible
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.presentation.receivers.ConsumerReceiver
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.utils.CoreUtils
import ua.com.wl.utils.ImageLoader
import ua.com.wl.utils.ScaleType
import ua.com.wl.utils.showMessageDialog
import ui.setupToolbar
import util.BundleUtils
import app.util.ResourceUtils

@Screen
class MainActivity : BindingActivity<MainActivityBinding, MainActivityVM>(),
    StateListener, AppComponentProvider {

    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    internal lateinit var eventsCenter: EventsCenter<EventType>

    @Inject
    internal lateinit var configurator: Configurator

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Holds the selected tab's NavController and stays null until setupBottomNavigation runs, so
     * every reader uses safe calls and a fallback; for example, popBackStack then returns false.
     */
    internal var navControllerData: MutableLiveData<NavController>? = null
    private var consumerReceiver: ConsumerReceiver? = null

    /**
     * Read from the launch intent in onCreate; when true, the notifications menu item shows a
     * login prompt instead of navigating.
     */
    private var loginWithoutRegistration: Boolean? = null
    /**
     * Count of TabScreen fragments currently attached, raised and lowered by the lifecycle
     * callbacks and checked after a delay before autoFetchFlag is cleared.
     */
    private var attachedTabScreens = 0
    /**
     * True only while onRestoreInstanceState runs setupBottomNavigation, so the same launch extras
     * are not routed a second time.
     */
    private var isRestoringState = false
    /**
     * Starts with only the main menu resource and is replaced by the container of each resumed
     * ContainerHolder fragment; the options menu and item handling read it.
     */
    private var toolbarContent: MenuItemConfig = createMenuItem {
        summaryRes {
            R.menu.menu_main
        }
    }

    override fun createViewModel(): MainActivityVM {

        return ViewModelProvider(this, viewModelFactory).get(MainActivityVM::class.java)

    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> {

        return androidInjector
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun onBindingReady() {
    }

    override fun popBackStack(): Boolean {
        return navControllerData?.value?.popBackStack() ?: false
    }

    /**
     * Optionally navigates up in the current tab first, then changes the selected bottom item,
     * which goes through the item-selected listener installed in setupBottomNavigation.
     */
    override fun onStateChanged(stateId: Int, notifyController: Boolean) {
        if (notifyController) navControllerData?.value?.navigateUp()
        binding?.navigationView?.selectedItemId = stateId
    }

    private fun setupBottomNavigation() {
        val navigationView = binding!!.navigationView

        // Order matters: index 0 becomes the first tab that the back-stack logic treats as home,
        // and each index forms the fragment tag, e.g. the card graph at index 2 is tagged
        // "bottomNavigation#2".
        val navGraphIds = listOf(
            R.xml.nav_graph_main_home,
            R.xml.nav_graph_main_promos,
            R.xml.nav_graph_main_card,
            R.xml.nav_graph_main_orders,
            R.xml.nav_graph_main_other
        )

        val intent = intent
        val fragmentManager = supportFragmentManager
        val graphIdToTagMap = SparseArray<String>()
        val selectedNavControllerLiveData = MutableLiveData<NavController>()
        // Ref holders let the listeners created below share and update these values after this
        // method returns.
        val firstFragmentGraphId = Ref.IntRef()

        navGraphIds.forEachIndexed { index, navGraphId ->
            val fragmentTag = "bottomNavigation#$index"
            val navHostFragment = NavHostHelper.createFragment(navGraphId, fragmentManager, fragmentTag)
            // The tag map is keyed by the inflated graph's id, which is compared with the bottom
            // navigation's selected item id, so the two ids must match for a tab to be found.
            val graphId = navHostFragment.navController.graph.id
            if (index == 0) {
                firstFragmentGraphId.element = graphId
            }
            graphIdToTagMap.put(graphId, fragmentTag)

            // Only the tab matching the current selection is attached and has its controller
            // published; the others are detached, which removes their views while the fragments
            // stay in the manager.
            if (navigationView.selectedItemId == graphId) {
                selectedNavControllerLiveData.value = navHostFragment.navController
                // The primary navigation fragment is set only when the selected tab is the first
                // one.
                val isPrimaryNavFragment = index == 0
                // commitNow applies each transaction synchronously, so later iterations and the
                // tag lookups below see the result.
                fragmentManager.beginTransaction()
                    .attach(navHostFragment)
                    .apply {
                        if (isPrimaryNavFragment) {
                            setPrimaryNavigationFragment(navHostFragment)
                        }
                    }
                    .commitNow()
            } else {
                fragmentManager.beginTransaction()
                    .detach(navHostFragment)
                    .commitNow()
            }
        }

        val selectedItemTag = Ref.ObjectRef<String?>()
        // Tag of the currently selected tab; it is null if the selected item id matched no graph.
        selectedItemTag.element = graphIdToTagMap[navigationView.selectedItemId]
        val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId.element]
        val isOnFirstFragment = Ref.BooleanRef()
        // Shared flag that the selection and back-stack listeners keep updated to track whether
        // the home tab is showing.
        isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag

        navigationView.setOnItemSelectedListener(
            BottomNavListener(
                fragmentManager,
                graphIdToTagMap,
                selectedItemTag,
                firstFragmentTag,
                isOnFirstFragment,
                selectedNavControllerLiveData
            )
        )
        navigationView.setOnItemReselectedListener(LinkClickListener(graphIdToTagMap, fragmentManager))

        // Switch to the tab whose graph handles the launch deep link
        navGraphIds.forEachIndexed { index, navGraphId ->
            val navHostFragment = NavHostHelper.createFragment(navGraphId, fragmentManager, "bottomNavigation#$index")
            // Every graph is offered the launch intent; when one handles it and its tab is not
            // selected, selection moves there. If several graphs match, the last one in list order
            // ends up selected.
            if (navHostFragment.navController.handleDeepLink(intent) &&
                navigationView.selectedItemId != navHostFragment.navController.graph.id
            ) {
                navigationView.selectedItemId = navHostFragment.navController.graph.id
            }
        }

        val backListener = BackStackListener(
            isOnFirstFragment,
            fragmentManager,
            firstFragmentTag,
            navigationView,
            firstFragmentGraphId,
            selectedNavControllerLiveData
        )

        fragmentManager.addOnBackStackChangedListener(backListener)

        // Published only after the listeners are wired, so readers get a controller only once
        // selection handling exists.
        navControllerData = selectedNavControllerLiveData

        if (!isRestoringState) handleIntent(getIntent())
    }

    private fun handleIntent(intent: Intent?) {
        // Does nothing for an intent without extras, or while the binding or navControllerData is
        // missing, so an intent arriving before setupBottomNavigation is not routed.
        intent?.extras?.let { extras ->

            val navigationView = binding?.navigationView ?: return
            val controllerLiveData = navControllerData ?: return

            // Removes observers tied to this activity from the controller LiveData before the new
            // push is routed.
            if (controllerLiveData.hasObservers()) {
                controllerLiveData.removeObservers(this)
            }

            controllerLiveData.value?.let {
                c1_2.a1(it)
            }

            // "show_push_type" chooses the branch below and "click_action" refines some push
            // types; either may be null.
            val notificationAction = extras.getString("click_action")
            val showScreenType = extras.getString("show_push_type")

            // Select the bottom tab that matches the push type
            (showScreenType?.run {
                // Maps the push type to a bottom tab id, with each requireExtra call running
                // before the tab is picked. Example: "show_promotion" checks "promotion_id" and
                // "shop_id" and picks the promos tab; "cash_back" with action "YOU_BLOCKED" picks
                // the card tab, and any other action picks the other tab.
                when (this) {

                    "new_order" ->
                        BundleUtils.requireExtra(extras, "rate_id").let { R.id.nav_item_orders }

                    "show_news_item" ->
                        BundleUtils.requireExtra(extras, "news_item_id").let { R.id.nav_item_other }

                    "show_offer" ->
                        BundleUtils.requireExtra(extras, "offer_id").let { R.id.nav_item_promos }

                    "show_shop" ->
                        BundleUtils.requireExtra(extras, "shop_id").let { R.id.nav_item_home }

                    "show_promotion" ->
                        BundleUtils.requireExtra(extras, "promotion_id")
                            .also {
                                // The returned value is discarded; only the requireExtra call on
                                // "shop_id" matters here.
                                BundleUtils.requireExtra(extras, "shop_id")
                            }
                            .let { R.id.nav_item_promos }

                    "show_coupon" ->
                        BundleUtils.requireExtra(extras, "coupon_id").let { R.id.nav_item_home }

                    "friend_invitation",
                    "rank_reached" ->
                        R.id.nav_item_other

                    "show_notification" -> {

                        // A notification push without the category action yields null, so no tab
                        // is selected, but MainRouter still runs.
                        if (notificationAction == "NOTIFICATIONS_CATEGORY")
                            R.id.nav_item_other
                        else
                            null
                    }

                    "show_charity" -> {

                        BundleUtils.requireExtra(extras, "charity_id")
                        R.id.nav_item_home

                    }

                    "show_qr_code",
                    "bonuses_reward",
                    "shop_reward",
                    "cash_back" ->
                        when (notificationAction) {
                            "YOU_BLOCKED", "YOU_UNBLOCKED" -> R.id.nav_item_card
                            else -> R.id.nav_item_other
                        }

                    else -> null
                }
            })?.let {
                // Runs only when the push type mapped to a tab; unknown types go straight to
                // routing.
                NavHostHelper.selectItem(navigationView, it)
            }

            // Flushes the fragment transactions queued by the tab switch so that the newly
            // selected host is in place before MainRouter navigates.
            supportFragmentManager.executePendingTransactions()

            // Routing gets the LiveData rather than a controller, so it reads whichever controller
            // is current after the tab switch.
            MainRouter.route(showScreenType, extras, notificationAction, controllerLiveData, this)
        }
    }


    private fun cancelEventSubscription() {

        // Cancelling the events center's scope ends work launched in it, and a cancelled scope
        // starts no new coroutines.
        eventsCenter.scope.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CoreUtils.setupTransparentStatusBar(this)

        // The view model flag and the field both take the same intent extra, which defaults to
        // false.
        viewModel?.pickupEnabledFlag?.value =

            intent.getBooleanExtra(
                "LOGIN_WITHOUT_REGISTRATION", false
            )

        loginWithoutRegistration = intent.getBooleanExtra(
            "LOGIN_WITHOUT_REGISTRATION", false
        )

        lifecycleScope.launch {

            // Collection is tied to lifecycleScope, so it stops when the activity is destroyed;
            // each event goes to ShopSyncCollector.emit.
            eventsCenter.consume(ShopSyncCollector(this@MainActivity))
        }

        // Chain selection is wired only when shop chains are supported; the same check guards the
        // chain header update below.
        if (configurator.isShopChainSupported()) {
            binding?.chainLayout?.clicks(lfOwnerScope = lifecycleScope) { _, _ ->

                val controller = navControllerData?.value

                controller?.navigate(R.id.action_global_select_chain, null)

            }
        }

        viewModel?.eventHolder?.of<MainEvent.ThirdTabEvent>()
            ?.observe(this, SelectShopObserver(this))


        viewModel?.eventHolder?.of<MainEvent.FirstTabEvent>()
            ?.observe(this, SelectChainObserver(this))


        viewModel?.eventHolder?.of<MainEvent.SecondTabEvent>()
            ?.observe(this, SelectCityObserver(this))


        // The chain header shows the chosen chain's image and name, falling back to the
        // choose-chain title when the value is null.
        viewModel?.shopsLiveData?.observe(this) { shops ->


            if (configurator.isShopChainSupported()) {
                binding?.chainImageView?.run {

                    ImageLoader.loadImage(
                        view = this,
                        imageUrl = shops?.thumbImageUrl,
                        scaleType = ScaleType.CENTER_CROP,
                        onLoadStarted = {

                            setImageDrawable(it)
                        },
                        onResourceReady = { resource, _ ->

                            setImageDrawable(resource)
                        }
                    )

                }

                binding?.chainNameText?.text = shops?.name ?: getString(R.string.CHOOSE_CHAIN_TITLE)
            }

        }

        // Registered here and unregistered in onDestroy.
        consumerReceiver = ConsumerReceiver().also {

            registerReceiver(it, IntentFilter().apply {
                addAction("ua.com.wl.dlp.BONUSES_BALANCE")
                addAction("ua.com.wl.dlp.CONSUMER_PROFILE")
            })
        }


        // Passing true makes the callbacks recursive, so fragments nested inside the tab hosts are
        // reported too.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {

                override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {

                    if (f is TabScreen) {

                        attachedTabScreens++
                        viewModel?.autoFetchFlag?.value = true

                    }

                    // Full-screen delegates hide the bottom navigation and give the system
                    // navigation bar the primary background color; detaching one restores both.
                    if (f is ScreenDelegate) {

                        binding?.navigationCoordinator?.makeGone()

                        window.navigationBarColor =
                            ResourceUtils.resolveColor(this@MainActivity, R.color.color_background_primary)
                    }

                }

                override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {

                    if (f is TabScreen) {

                        attachedTabScreens--
                        lifecycleScope.launch {

                            // The delay lets a tab switch attach the next TabScreen before the
                            // count is checked, so a detach followed quickly by an attach leaves
                            // autoFetchFlag true; it is cleared only if no tab screen is attached
                            // after 200 ms.
                            delay(200)

                            if (attachedTabScreens == 0) viewModel?.autoFetchFlag?.value = false

                        }

                    }

                    if (f is ScreenDelegate) {

                        binding?.navigationCoordinator?.makeVisible()

                        window.navigationBarColor =
                            ResourceUtils.resolveColor(this@MainActivity, R.color.color_background_card_primary)

                    }

                }

                // Repeated on start so the bar stays hidden when a delegate comes back to the
                // foreground.
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {

                    if (f is ScreenDelegate) {
                        binding?.navigationCoordinator?.makeGone()
                        window.navigationBarColor =
                            ResourceUtils.resolveColor(this@MainActivity, R.color.color_background_primary)
                    }

                }

                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {

                    if (f is ContainerHolder) {

                        // The resumed container drives chain header visibility and the toolbar;
                        // each flag below is true only when its field is non-null: iconRes sets
                        // isTitleVisible, titleRes sets isCenterLogo, and text sets
                        // isTitleCentered.
                        toolbarContent = f.getContainer()
                        binding?.chainLayout?.visibility = if (toolbarContent.enabled) View.VISIBLE else View.GONE

                        binding?.toolbar?.let { toolbar ->

                            this@MainActivity.setupToolbar(
                                toolbar = toolbar,
                                isTitleVisible = toolbarContent.iconRes ?.let { true } ?: false,
                                isCenterLogo = toolbarContent.titleRes ?.let { true } ?: false,
                                isTitleCentered = toolbarContent.text ?.let { true } ?: false,
                                iconRes = toolbarContent.iconRes ?.let { theme.getDrawable(it) },
                                logoRes = toolbarContent.titleRes ?.let { theme.getDrawable(it) },
                                title = toolbarContent.text,
                                clickListener = toolbarContent.clickListener
                            )
                        }

                    }

                }

            },
            true
        )


        if (savedInstanceState == null) setupBottomNavigation()

    }

    private fun handleOptionsMenu(menu: Menu?) {


        // An icon observer is added each time the menu is built; it shows the dotted icon when
        // unreadNotificationsCount is non-zero, and a null consumer counts as zero.
        menu?.findItem(R.id.menu_item_notifications)?.run {

            viewModel?.consumerLiveData?.observe(this@MainActivity) {

                setIcon(
                    if ((it?.unreadNotificationsCount ?: 0) != 0)
                        R.drawable.ic_menu_item_notifications_with_dot
                    else
                        R.drawable.ic_menu_item_notifications
                )
            }
        }

        menu?.findItem(R.id.menu_item_balance)?.let { menuItem ->

            lifecycleScope.launch {


                menuItem.actionView?.run {

                    findViewById<AppCompatTextView>(R.id.balance_text_view)?.let {

                        // The balance is fetched inside the coroutine, and the text becomes null
                        // when the profile or its balance is null.
                        it.text =

                            viewModel?.fetchProfile()?.bonusesBalance?.toString()

                    }

                    // A click handler forwarding to onOptionsItemSelected is attached only when
                    // the current container does not list the balance item among its sub-items;
                    // comparing with true also covers a null list.
                    if (toolbarContent.subItems?.any { info -> info == R.id.menu_item_balance } != true) {

                        clicks(lfOwnerScope = lifecycleScope) { _, _ ->

                            onOptionsItemSelected(menuItem)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflation happens only when the container gives a menu resource, and the finally block
        // runs handleOptionsMenu even if inflation throws.
        toolbarContent.summaryRes ?.let {
            try {
                menuInflater.inflate(it, menu)
            } finally {
                handleOptionsMenu(menu)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            R.id.menu_item_notifications  -> {


                // Guests see a dialog whose login button finishes this activity and opens
                // AuthActivity; the item counts as handled either way.
                if (loginWithoutRegistration == true)
                    showMessageDialog(
                        title = getString(R.string.ONLY_LOGINED_AVAILABLE),
                        message = getString(R.string.LOGIN_TO_PROCEED),
                        positiveButtonText = getString(R.string.LOGIN),
                        negativeButtonText = getString(R.string.DECLINE),
                        negativeClickListener = {
                            dismiss()

                        },
                        positiveClickListener = {
                            finish()
                            startActivity(Intent(this@MainActivity, AuthActivity::class.java))
                        })
                else

                    navControllerData?.value?.navigate(R.id.action_global_notifications_history, null)

                true
            }

            else -> {
                // Other items go to the container's listener, and the result is false when none is
                // set.
                toolbarContent.selectedListener ?.invoke(item) ?: false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Exceptions from unregistering are swallowed; the finally block still cancels the event
        // scope and drops the receiver reference.
        try {

            unregisterReceiver(consumerReceiver)

        } catch (e: Exception) {

        } finally {

            cancelEventSubscription()
            consumerReceiver = null

        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Push intents that arrive while the activity exists are routed the same way as the launch
        // intent.
        handleIntent(intent)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This runs after onCreate, which skipped setup because savedInstanceState was non-null;
        // the flag suppresses intent handling for this one call only.
        isRestoringState = true
        setupBottomNavigation()
        isRestoringState = false
    }
}
