/*
 * Shows one shop: a banner image gallery, a blurred overlay and a tab pager of information
 * rubrics, all built from the shop that ShopFragmentVM exposes. The view model comes from a
 * factory keyed by the shop id in the navigation arguments. Its shop LiveData fills the gallery
 * and decides which rubric tabs exist. Tapping a banner image navigates to the shop images
 * destination. An Int delivered under "position" through the current back stack entry's saved
 * state handle moves the banner pager to that page.
 */
package ua.com.wl.presentation.screens.shop

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import paging.ArticleAction
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.assetpacks.c1_2
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import app.binding.ShopFragmentBinding
import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur
import app.di.factories.ViewModelFactories
import io.uployal.pro.R
import javax.inject.Inject
import app.shop.model.Shop
import annotations.Screen
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.ScreenDelegate
import app.menu.toolbarContent
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewContract
import ua.com.wl.presentation.screens.image_view.ImageSliderAdapter
import ua.com.wl.presentation.screens.offers.rubrics.RubricTabConfigurator

@Screen
class ShopFragment : BindingFragment<ShopFragmentBinding, ShopFragmentVM>(), ContainerHolder,
        ScreenDelegate {

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    /**
     * Supplies shopId, which is used both for the view model factory and for the rubric pager
     * adapter.
     */
    private val navArgs: ShopFragmentArgs by navArgs()

    /** The rubric pager: the binding's products pager (info_view_pager). */
    private val ShopFragmentBinding.infoViewPager get() = productsPager

    /**
     * One adapter instance is kept per fragment, so the gallery items and the click handler
     * survive view recreation alongside the view model.
     */
    private val imageGallery = ImageSliderAdapter(centered = false)

    override fun bindVariables() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation happens only when a shop is loaded, it has thumbPhotoUrls and a nav
        // controller is found for shopFragment. The start position is the selected category tab,
        // which follows the banner pager through the mediator below, or -1 when there is no
        // binding.
        imageGallery.onImageClick = {
            viewModel?.shop?.value?.let { shop ->
                shop.thumbPhotoUrls?.let { images ->
                    findNavControllerSafely(R.id.shopFragment)?.let { controller ->
                        val directions = ShopFragmentDirections.toShopImages(
                                position = binding?.categoryTabs?.selectedTabPosition ?: -1,
                                imageUrls = images.toTypedArray()
                        )
                        controller.navigate(directions)
                    }
                }
            }
        }

        // This sits outside the guard below because the listener belongs to the current view, so
        // it must be attached on every view creation.
        binding?.refreshLayout?.setOnRefreshListener { viewModel?.state?.value = ArticleAction.Refresh }
        // Setup runs only on first initialization, so observers, mediators and adapters are not
        // registered twice when the view is recreated; the observers use the fragment as owner,
        // so they outlive a view.
        if (!bindingReused) {
            // This keeps the rubric pager from saving and restoring its own page, so each shop
            // update chooses the page itself.
            binding?.infoViewPager?.isSaveEnabled = false
            binding?.bannerPager?.adapter = imageGallery
            // The empty configurer creates one unlabeled tab per banner page, which keeps the tab
            // strip in step with the banner pager.
            TabLayoutMediator(binding?.categoryTabs as TabLayout, binding?.bannerPager as ViewPager2) { _, _ ->
            }.attach()

            val windowBackground = activity?.window?.decorView
            val decorView = binding?.contentLayout as ViewGroup
            // The window background is used as the blur view's frame clear drawable, so the
            // blurred area has that background behind the content.
            val windowBackgroundColor = windowBackground?.background

            // RenderEffect replaces RenderScript blur on Android 12 and newer
            var algorithm: BlurAlgorithm = RenderScriptBlur(requireContext())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                algorithm = RenderEffectBlur()
            }

            binding?.blurView?.setupWith(decorView, algorithm)?.setFrameClearDrawable(windowBackgroundColor)?.setBlurRadius(3f)

            // A null shop is ignored. Each non-null emission rebuilds the rubric tabs and replaces
            // the gallery images.
            viewModel?.shop?.observe(this, Observer { shop ->
                if (shop == null) return@Observer
                initRubricsViewPager(shop, navArgs.shopId)

                shop.thumbPhotoUrls?.let {
                    imageGallery.updateItems(it, false)
                }
            })

            // The pager jumps straight to the page without scrolling through the pages in between.
            findNavController().currentBackStackEntry?.savedStateHandle
                    ?.getLiveData<Int>("position")
                    ?.observe(this, Observer { position ->
                        position?.let { position ->
                            binding?.bannerPager?.setCurrentItem(position, false)
                        }
                    })
        }

    }

    /**
     * The provider is scoped to the fragment, so the same view model, and its shop, is returned
     * after the view is recreated.
     */
    override fun createViewModel(binding: ShopFragmentBinding?): ShopFragmentVM {
        binding as ShopFragmentBinding
        return viewModelFactories.factoryFor(Bundle().apply {
            putInt("shop_id", navArgs.shopId)
        }).let { factory ->
            ViewModelProvider(this, factory)[ShopFragmentVM::class.java]
        }
    }

    /**
     * Builds rubric titles in a fixed order: schedule, delivery, rewards, contacts, about. For
     * example, with null permissions all permission flags are false, so only schedule (when the
     * shop has a schedule), contacts and about can appear.
     */
    private fun initRubricsViewPager(shop: Shop, shopId: Int) {
        val configurator = viewModel?.configurator
        val context = requireContext()
        binding?.run {
            val rubricPages = arrayListOf<String>()
            val permissions = shop.permissions
            val hasPreOrderWorkSchedule = !permissions?.preOrderAvailableWorkSchedule.isNullOrEmpty()
            val hasPreOrderDeliveryPrices =
                    !permissions?.preOrderDeliveryPossiblePrices.isNullOrEmpty()
            val isPreOrderAllowed = permissions?.isPreOrderAllowed ?: false
            val isDeliveryAllowed = permissions?.isDeliveryAllowed ?: false
            val isTakeawaysAllowed = permissions?.isTakeawayAllowed ?: false
            // This is also true when the configurator or its template is null.
            val isNotRetail = configurator?.template?.name != "RETAIL"
            val hasPermissions = permissions != null
            val isRewardRegular = permissions?.isRewardRegular ?: false
            val isHappyHours = permissions?.isHappyHours ?: false
            val isRewardReceipt = permissions?.isRewardReceipt ?: false


            shop.run {
                val contacts = contacts
                // Because && binds tighter than ||, a non-empty schedule alone adds the tab. A
                // pre-order work schedule adds it only outside RETAIL.
                if (schedule?.isNotEmpty() == true || hasPreOrderWorkSchedule && isNotRetail) {
                    rubricPages.add(context.getString(R.string.SCHEDULE))
                }
                // Delivery needs every condition: permissions, delivery prices, pre-order allowed,
                // delivery or takeaway, and a non-RETAIL template.
                if (hasPermissions && hasPreOrderDeliveryPrices && isPreOrderAllowed && (isDeliveryAllowed || isTakeawaysAllowed) && isNotRetail) {
                    rubricPages.add(context.getString(R.string.DELIVERY))
                }
                if (isRewardRegular || isHappyHours || isRewardReceipt)  {
                    rubricPages.add(context.getString(R.string.REWARDS))

                }
                // At least one non-blank contact channel is needed for the contacts tab.
                if (contacts != null &&
                        (!contacts.phone.isNullOrBlank() ||
                                !contacts.homePageUrl.isNullOrBlank() ||
                                !contacts.facebookPageUrl.isNullOrBlank() ||
                                !contacts.instagramPageUrl.isNullOrBlank())) {
                    rubricPages.add(context.getString(R.string.CONTACTS))
                }
                if (!(about.isNullOrBlank()) || ((availableServices?.size ?: 0) > 0)) {
                    rubricPages.add(context.getString(R.string.ABOUT_US))
                }
            }

            // With no rubrics the pager is hidden, but its adapter and tabs are still set up, with
            // zero pages.
            if (rubricPages.isEmpty()) infoViewPager.visibility = View.GONE
            else infoViewPager.visibility = View.VISIBLE
            infoViewPager.offscreenPageLimit = 1
            infoViewPager.adapter = ShopRubricPagerAdapter(shopId, rubricPages, this@ShopFragment)
            TabLayoutMediator(tabLayout, infoViewPager, RubricTabConfigurator(rubricPages, 1)).attach()
            // Each rebuild returns the pager to the first rubric.
            infoViewPager.setCurrentItem(0, false)
        }
    }
    override fun getLayoutId(): Int =
        R.layout.fragment_shop

    override fun getToolbarContent(): MenuItemConfig {
        return toolbarContent {
            iconRes { R.drawable.ic_nav_back }
            text { c1_2.o0(this@ShopFragment)?.let { c1_2.z0(it) } }
            // The toolbar back icon pops the back stack rather than finishing the activity.
            clickListener { View.OnClickListener { findNavController().popBackStack() } }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }
}
