/*
 * Drives an invite screen where the user enters or scans an invite code, copies their own promo
 * code, activates the code and browses a paged list of referrals. A QR scan started from the hint
 * text writes its result into the view model's inviteCode, and the invite button checks
 * connectivity before running activateInviteCode and then fetchProfile. Failures from
 * activationState and the offline case are shown as toasts through the shared toast field, which
 * is handed back to showToastFor each time. Paged invitations flow from the view model into the
 * adapter, and the adapter's paging UI state is pushed back into profileState.
 */
package ua.com.wl.presentation.screens.referral.invite

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.assetpacks.c1_2
import io.uployal.pro.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import annotations.Screen
import app.binding.InviteFragmentBinding as FragmentInviteBinding
import barcodescanner.BarcodeScanOptions as VScanOptions
import paging.PagingResult as UiResult
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.toolbarContent
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.fragmentContext
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.paging.toPagingUiState
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.core.extensions.widgets.setClickableAndFocusable as setActive
import ua.com.wl.utils.CoroutineDefaults
import toast.showToast as showToastFor

@Screen
class InviteFragment : BindingFragment<FragmentInviteBinding, InviteFragmentVM>(),
    ContainerHolder {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val adapter = ConsumerReferralsAdapter()
    private var snackbar: Snackbar? = null
    private var toast: Toast? = null

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts; a
     * null or empty scan result leaves the current invite code unchanged.
     */
    private val inviteLauncher = registerForActivityResult(QrScanContract()) { result ->
        if (!result.contents.isNullOrEmpty()) {
            viewModel?.inviteCode?.value = result.contents
        }
    }

    override fun getToolbarContent(): MenuItemConfig = toolbarContent {
        iconRes { R.drawable.ic_nav_back }
        text { c1_2.o0(this@InviteFragment)?.let { c1_2.z0(it) } }
        clickListener { View.OnClickListener { findNavController().navigateUp() } }
    }

    override fun getLayoutId() = R.layout.fragment_invite

    override fun onDestroyView() {
        snackbar?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hint and subtitle listeners use a 1000 ms window, while the invite button uses 0
        // with true; every path in performContinue ends by calling setActive(true) on that button.
        binding?.hintText?.clicks(1000L, false, lifecycleScope) {
            inviteLauncher.launch(VScanOptions(context))
        }
        binding?.subtitleText?.clicks(1000L, false, lifecycleScope) { copyPromoCode() }
        binding?.inviteButton?.clicks(0L, true, lifecycleScope) { performContinue() }

        // Only Failure results are handled here; other activation states produce no UI from this
        // observer.
        viewModel?.let { viewModel ->
            viewModel.activationState.asLiveData(viewModel.viewModelContext).observe(viewLifecycleOwner) { result ->
                if (result is UiResult.Failure) {
                    val message = result.getErrorMessage(requireContext())
                    toast = showToastFor(toast, requireContext(), message)
                }
            }
        }

        // collectLatest cancels an unfinished submitData for an older PagingData as soon as a
        // newer one arrives, so the adapter always ends on the most recent page set.
        lifecycleScope.launch {
            viewModel?.pagedInvitations?.collectLatest { pagingData ->
                withContext(CoroutineDefaults.fallbackDispatcher.immediate) {
                    adapter.submitData(pagingData)
                }
            }
        }

        binding?.referralsList?.adapter = adapter

        binding?.animationView?.let { animationView ->
            val context = requireContext()
            val backgroundColor = ContextCompat.getColor(context, R.color.color_background_primary)
            val brandedColor = ContextCompat.getColor(context, R.color.color_branded)
            // An alpha of 50 out of 255 gives the branded colour roughly 20% opacity.
            val fadedBrandedColor = ColorUtils.setAlphaComponent(brandedColor, 50)
            animationView.addLottieOnCompositionLoadedListener(LottieLayerColorizer(animationView, brandedColor, fadedBrandedColor, backgroundColor))
        }

        // Load states from the adapter are mirrored into the view model's profileState on every
        // change.
        adapter.toPagingUiState(fragmentContext()).observe(this) { pagingUiState ->
            viewModel?.profileState?.value = pagingUiState
        }
    }

    private fun copyPromoCode() {
        binding?.titleText?.let { promoCode ->
            promoCode.context.getSystemService<ClipboardManager>()
                ?.setPrimaryClip(ClipData.newPlainText(null, promoCode.text))
        }

        val coordinatorLayout = binding!!.rootLayout
        val message = getString(R.string.CODE_COPIED)
        // This converts 2 seconds to 2000 ms as an Int, since Snackbar treats a positive duration
        // as a custom length in milliseconds.
        val duration = TimeUnit.SECONDS.toMillis(2L).toInt()
        val closeText = getString(R.string.CLOSE)
        snackbar = Snackbar.make(coordinatorLayout, message, duration).apply {
            setTextColor(ContextCompat.getColor(coordinatorLayout.context, R.color.color_secondary_white))
            // The action dismisses whatever snackbar is held in the field, and onDestroyView
            // dismisses it too so it does not outlive the view.
            setAction(closeText) { snackbar?.dismiss() }
            show()
        }
    }

    private fun performContinue() {
        if (viewModel?.networkConnected?.value == true) {
            // Once the request finishes, refresh the profile and unlock the button again
            lifecycleScope.launch { viewModel?.activateInviteCode() }.invokeOnCompletion {
                lifecycleScope.launch { viewModel?.fetchProfile() }
                binding?.inviteButton?.setActive(true)
            }
        } else {
            // When offline, no request is made, and only the message and the re-enabled button
            // remain.
            val message = getString(R.string.NO_CONNECTION_DESCRIPTION)
            toast = showToastFor(toast, requireContext(), message)
            binding?.inviteButton?.setActive(true)
        }
    }

    override fun bindVariables() = Unit

    /**
     * The view model is scoped to this fragment, and viewModelFactory must already be injected by
     * the time this runs.
     */
    override fun createViewModel(binding: FragmentInviteBinding?): InviteFragmentVM =
        ViewModelProvider(this, viewModelFactory)[InviteFragmentVM::class.java]

}
