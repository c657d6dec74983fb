/*
 * Shows one chain's screen: an image slider with a non-clickable tab strip, a blurred overlay, and
 * a lower pager of info tabs built from the loaded chain. The view model is created with the chain
 * id from the navigation args. Each time the chain LiveData emits, the fragment picks tab titles
 * from the shop, contact and about data, attaches a new ChainPagerAdapter with a mediator, and
 * passes the photo urls to the slider. Tapping an image opens the image viewer at the current
 * position. A "position" value returned through the saved state handle moves the slider back to
 * that image.
 */
package ua.com.wl.presentation.screens.chain

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.assetpacks.c1_2
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import app.binding.ChainFragmentBinding
import app.di.factories.ViewModelFactories
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.ScreenDelegate
import app.menu.toolbarContent
import annotations.Screen
import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur
import io.uployal.pro.R
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewContract
import ua.com.wl.presentation.screens.image_view.ImageSliderAdapter

@Screen
class ChainFragment : BindingFragment<ChainFragmentBinding, ChainFragmentVM>(), ContainerHolder,
    ScreenDelegate {

    companion object {}

    lateinit var viewModelFactories: ViewModelFactories

    private val imageAdapter =
        ImageSliderAdapter(false)
    private val navArgs by navArgs<ChainFragmentArgs>()

    /** The info pager: the binding's secondary pager (info_view_pager). */
    private val ChainFragmentBinding.infoViewPager get() = secondaryViewPager

    override fun createViewModel(binding: ChainFragmentBinding?): ChainFragmentVM {
        // The factory gets the chain id under "chain_id" in a Bundle, so the view model reads it
        // as if it came from arguments.
        return ViewModelProvider(
            this,
            viewModelFactories.forArgs(Bundle().apply { putInt("chain_id", navArgs.chainId) })
        )[ChainFragmentVM::class.java]
    }

    override fun bindVariables() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.refreshLayout?.setOnRefreshListener { viewModel?.init(true) }
        imageAdapter.onImageClick = {
            viewModel?.chain?.value?.thumbPhotoUrls?.let { urls ->
                findNavControllerSafely(R.id.chainFragment)?.let { navController ->
                    val position = binding?.secondaryTabLayout?.selectedTabPosition ?: -1
                    val items = urls.toTypedArray()
                    val navArgs = Bundle().apply {
                        putInt("position", position)
                        putStringArray("image_urls", items)
                    }
                    navController.navigate(R.id.toShopImages, navArgs)
                }
            }
        }
        // The adapters, mediators and observers are wired only for a fresh binding, so a reused
        // binding does not get them a second time.
        if (!bindingReused) {
            binding?.viewPager?.adapter = imageAdapter
            binding?.infoViewPager?.isSaveEnabled = false
            TabLayoutMediator(
                binding?.secondaryTabLayout as TabLayout,
                binding?.viewPager as ViewPager2,
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    tab.view.isClickable = false
                }).attach()
            val radius = 3f

            val decorView =
                activity?.window?.decorView
            val rootView = binding?.root as ViewGroup
            val windowBackground = decorView?.background
            // RenderEffect-based blur replaces the RenderScript one from API 31 on
            var algorithm: BlurAlgorithm = RenderScriptBlur(requireContext())
            if (Build.VERSION.SDK_INT >= 31) {
                algorithm = RenderEffectBlur()
            }
            // The window background is drawn under each blurred frame, and the blur samples the
            // fragment's root view.
            binding?.blurView?.setupWith(rootView, algorithm)
                ?.setFrameClearDrawable(windowBackground)?.setBlurRadius(radius)
            viewModel?.chain?.observe(viewLifecycleOwner) { chain ->
                chain ?: return@observe

                val context = requireContext()
                val tabTitles = mutableListOf<String>()
                val sch = chain.contacts
                // One non-blank link out of the homepage, Facebook and Instagram is enough to
                // count as social.
                val isSocial =
                    !sch?.homePageUrl.isNullOrBlank() || !sch?.facebookPageUrl.isNullOrBlank() ||
                            !sch?.instagramPageUrl.isNullOrBlank()
                val isPhone = !sch?.phone.isNullOrBlank()

                // The flag is nullable, so a null value counts as having no shops.
                if (chain.isExistAvailableShops == true) {
                    tabTitles.add(context.getString(R.string.CHAIN_ESTABLISHMENTS))
                }

                // For example, contacts with only a phone still add a Contacts tab, while contacts
                // with every field blank add none.
                if (sch != null && (isSocial || isPhone)) {
                    tabTitles.add(context.getString(R.string.CONTACTS))
                }

                if (!chain.about.isNullOrBlank()) {
                    tabTitles.add(context.getString(R.string.ABOUT_US))
                }

                binding?.let {
                    it.infoViewPager.apply {
                        // If no title was chosen, such as with no shops, no usable contacts and a
                        // blank about text, the info pager is hidden.
                        visibility = if (tabTitles.isNotEmpty()) View.VISIBLE else View.GONE
                        offscreenPageLimit = 1
                        // Page order follows tabTitles, and each title is also handed to its page
                        // as the rubric name.
                        adapter =
                            ChainPagerAdapter(chainId = navArgs.chainId, tabTitles, this@ChainFragment)
                        // The mediator reads the same tabTitles list as the adapter, so tab labels
                        // stay aligned with the pages.
                        TabLayoutMediator(
                            it.tabLayout,
                            this,
                            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                                tab.text = tabTitles[position]
                            }).attach()
                        setCurrentItem(0, false)
                    }
                }
                // If the url list is null, the slider keeps its previous images.
                chain.thumbPhotoUrls?.let { imageAdapter.updateItems(it, false) }
            }
            // The image viewer returns its last position through this entry's saved state handle;
            // a null value is ignored.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Int>("position")
                ?.observe(viewLifecycleOwner) { position ->
                    if (position != null) {
                        binding?.viewPager?.setCurrentItem(position, false)
                    }
                }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_chain

    override fun getToolbarContent(): MenuItemConfig = toolbarContent {
        iconRes { R.drawable.ic_nav_back }
        text { c1_2.o0(this@ChainFragment)?.let { c1_2.z0(it) } }
        clickListener {
            // The back icon navigates up one destination.
            View.OnClickListener { this@ChainFragment.findNavController().navigateUp() }
        }
    }
}
