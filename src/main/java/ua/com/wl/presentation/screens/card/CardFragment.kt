/*
 * Drives a card screen: it seeds progress state from the launching intent, toggles content
 * visibility on taps, reloads the QR code and profile on pull-to-refresh, signs out from the
 * toolbar action, and shows hints from the share and card icons. Injected dependencies must be set
 * before onViewCreated, which also registers updateManager. The view model comes from
 * viewModelFactory. Screenshot blocking is switched on in onViewCreated and onResume and off in
 * onPause, so it holds only while this screen is in the foreground.
 */
package ua.com.wl.presentation.screens.card

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import annotations.Screen
import app.binding.CardFragmentBinding
import io.uployal.pro.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.toolbarContent
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.core.update.UpdateManager
import ua.com.wl.utils.LottieColorUtils
import ui.ToastUtils

@Screen
class CardFragment : BindingFragment<CardFragmentBinding, CardFragmentVM>(), ContainerHolder {

    @Inject
    lateinit var updateManager: UpdateManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var configurator: Configurator

    /**
     * navBackSupported decides which toolbar variant getToolbarContent builds.
     */
    private val args: CardFragmentArgs by navArgs()

    override fun getLayoutId(): Int = R.layout.fragment_card

    override fun onDestroyView() {
        // Runs before the super call, while binding still holds the animation view, and resets its
        // colors to the branded default.
        binding?.animationView?.run {
            LottieColorUtils.applyBrandedColorDefault(this, requireContext())
        }
        super.onDestroyView()
    }

    override fun getToolbarContent(): MenuItemConfig = toolbarContent {
        // With back support, the toolbar shows a back icon that pops the back stack; otherwise it
        // shows the logo and the main menu.
        if (args.navBackSupported) {
            iconRes { R.drawable.ic_nav_back }
            clickListener { View.OnClickListener { findNavController().popBackStack() } }
        } else {
            titleRes { R.drawable.ic_app_logo_toolbar }
            summaryRes { R.menu.menu_main }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(updateManager)

        // The value is false when the extra is absent, and null when there is no activity or
        // intent.
        viewModel?.isProgressVisible?.setValue(
            activity?.intent?.getBooleanExtra(
                "LOGIN_WITHOUT_REGISTRATION",
                false
            )
        )

        if (configurator.getBooleanProperty("DLP_SCREENSHOT_OFF", false)) {
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE,
            )
        }

        // Each tap plays the animation and flips content visibility; a null value stays null
        // because value?.not() yields null.
        binding?.contentLayout?.clicks(lfOwnerScope = viewLifecycleScope) { _, _ ->
            binding?.animationView?.playAnimation()
            viewModel?.isContentVisible?.run {
                setValue(value?.not())
            }
        }

        binding?.refreshLayout?.setOnRefreshListener {
            // Both loads run in order inside one coroutine tied to the view lifecycle, so leaving
            // the view cancels them.
            viewLifecycleScope.launch {
                viewModel?.loadQrCode(true)
                viewModel?.loadProfile()
            }
        }

        binding?.toolbar?.actionButton?.clicks(1000L, lfOwnerScope = viewLifecycleScope) { _, _ ->
            lifecycleScope.launch {
                viewModel?.signOut()
            }
        }

        binding?.shareIcon?.clicks(1000L, lfOwnerScope = viewLifecycleScope) { _, _ ->
            ToastUtils.showHint(requireContext(), binding?.footerLayout as View, binding?.rootLayout as View)
        }

        binding?.cardIcon?.clicks(1000L, lfOwnerScope = viewLifecycleScope) { _, _ ->
            ToastUtils.showHint(requireContext(), binding?.rootLayout as View, binding?.footerLayout as View)
        }
    }

    override fun createViewModel(binding: CardFragmentBinding?): CardFragmentVM =
        ViewModelProvider(this, viewModelFactory)[CardFragmentVM::class.java]

    override fun onResume() {
        super.onResume()

        // This is reapplied on every resume because onPause clears the flag.
        if (configurator.getBooleanProperty("DLP_SCREENSHOT_OFF", false)) {
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE,
            )
        }
    }

    override fun onPause() {
        super.onPause()

        // FLAG_SECURE is set in onViewCreated and onResume only when DLP_SCREENSHOT_OFF is true,
        // and cleared here on every pause, so other screens of the same activity can be captured
        // again.
        activity?.window?.run { clearFlags(WindowManager.LayoutParams.FLAG_SECURE) }
    }

    /**
     * The layout has no variables to bind.
     */
    override fun bindVariables() = Unit
}
