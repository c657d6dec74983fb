/*
 * Shows the detail of one social project, picked by the charityId navigation argument, and lets
 * the user donate to it. The view model is built with that id, the pull-to-refresh gesture reloads
 * it, and the toolbar offers a back action plus an info menu that opens a bottom sheet. The donate
 * button opens the donate destination with the same id. When that destination leaves a
 * "donation_sum" value in this entry's saved state, the screen clears the value, reloads the
 * detail and shows a thank-you sheet with the amount.
 */
package ua.com.wl.presentation.screens.social_project.social_project_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import annotations.Screen
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.assetpacks.c1_2
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import app.binding.HowWorksBinding
import app.binding.LottieBaseBinding
import app.binding.SocialProjectDetailBinding
import app.di.factories.ViewModelFactories
import io.uployal.pro.R
import javax.inject.Inject
import paging.ArticleAction
import app.menu.ContainerHolder
import app.menu.ScreenDelegate
import app.menu.toolbarContent
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.presentation.screens.social_project.bottom_sheet.DialogDismissClickListener
import ua.com.wl.presentation.screens.social_project.bottom_sheet.LottieKeyPathColorizer
import ua.com.wl.utils.setAnimationColor
import androidx.databinding.DataBindingUtil

// region screen
@Screen
class SocialProjectDetailFragment :
    BindingFragment<SocialProjectDetailBinding, SocialProjectDetailFragmentVM>(),
    ContainerHolder,
    ScreenDelegate {
// endregion

    override fun getLayoutId() = R.layout.fragment_social_projects_detail
    // region args
    private val args: SocialProjectDetailFragmentArgs by navArgs()
    // endregion

    // region viewModel
    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    /**
     * The provider is scoped to this fragment, so the view model survives configuration changes.
     * The factory gets the charity id in a bundle under "charity_id".
     */
    override fun createViewModel(binding: SocialProjectDetailBinding?): SocialProjectDetailFragmentVM {
        val assistedParams = bundleOf("charity_id" to args.charityId)
        return ViewModelProvider(this, viewModelFactories.provideSocialProjectDetailFragmentVM(assistedParams))
            .get(SocialProjectDetailFragmentVM::class.java)
    }
    // endregion

    // region container
    override fun getToolbarContent() = toolbarContent {
        iconRes { R.drawable.ic_nav_back }
        textRes { c1_2.o0(this@SocialProjectDetailFragment)?.let { c1_2.z0(it) } }
        summaryRes { R.menu.menu_info }
        clickListener { View.OnClickListener { findNavController().navigateUp() } }
        // Only the info item returns true, which marks it as handled. Any other item returns false
        // and is left to other handlers.
        selectedListener = { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_item_info -> {
                    val activity = requireActivity()
                    val dialog = BottomSheetDialog(activity)
                    val inflater = LayoutInflater.from(activity)
                    // It is inflated with a null parent and not attached, because the dialog takes
                    // the root through setContentView.
                    val dialogBinding = DataBindingUtil.inflate<HowWorksBinding>(inflater, R.layout.info_how_works_social_project_bottom_sheet_dialog, null, false)
                    dialog.setContentView(dialogBinding.root)
                    dialog.show()
                    true
                }
                else -> false
            }
        }
    }
    // endregion

    // region lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each click replays the animation and flips isAnimationEnabled.
        binding?.animation?.clicks(1000L, false, lifecycleScope) { _, _ ->
            binding?.animation?.playAnimation()
            viewModel?.let { vm ->
                val state = vm.isAnimationEnabled
                // A null value stays null here, because ?.not() on null yields null; true becomes
                // false and false becomes true.
                state.value = state.value?.not()
            }
        }

        binding?.refreshLayout?.setOnRefreshListener { viewModel?.loadDetail() }

        // The current back stack entry's saved state is where a destination that pops back here
        // can leave a result.
        val donationState = findNavController().currentBackStackEntry?.savedStateHandle
        donationState?.getLiveData<Long>(
            "donation_sum"
        )?.observe(
            viewLifecycleOwner,
        ) {
            it?.let { answer ->
                donationState?.set<Long>("donation_sum", null)
                // Reloads so the detail reflects the donation that just finished.
                viewModel?.loadDetail()
                val activity = requireActivity()
                val dialog = BottomSheetDialog(activity)
                val inflater = LayoutInflater.from(activity)
                val dialogBinding = DataBindingUtil.inflate<LottieBaseBinding>(inflater, R.layout.thank_you_for_participating_social_project_bottom_sheet_dialog, null, false)
                // The donated amount, a Long, is formatted into the success string.
                dialogBinding.messageText.text = activity.getString(
                    R.string.SOCIAL_PROJECTS_DONATE_SUCCESS_BONUSES,
                    answer,
                )
                val animView = dialogBinding.animationView
                // The listener is added before the dialog is shown, so it can act once the
                // composition loads.
                animView.addLottieOnCompositionLoadedListener(LottieKeyPathColorizer(animView, activity))
                dialogBinding.actionButton.setOnClickListener(DialogDismissClickListener(dialog, 0))
                dialog.setContentView(dialogBinding.root)
                dialog.show()
            }
        }

        binding?.button?.clicks(1000L, false, lifecycleScope) { _, _ ->
            this@SocialProjectDetailFragment.findNavControllerSafely(R.id.socialProjectDetailFragment)?.apply {
                // The same "charity_id" key is passed to the donate destination. Its result comes
                // back through the "donation_sum" entry observed above.
                navigate(
                    R.id.donate,
                    bundleOf("charity_id" to args.charityId)
                )
            }
        }
    }

    override fun onResume() {
        // The animation colour is applied on every resume, before super.onResume runs.
        binding?.animation?.setAnimationColor(requireContext())
        super.onResume()
    }

    override fun bindVariables() {
    }
// endregion
}
