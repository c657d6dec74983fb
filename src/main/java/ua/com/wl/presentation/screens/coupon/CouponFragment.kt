/*
 * Shows one coupon, chosen by the couponId navigation argument, and reacts to its view model's
 * LiveData. createViewModel passes that id to the factory, the coupon observer fills the image and
 * the date subtitle, and the uiState observer turns processing events into a progress dialog, an
 * opened link or an error dialog. The alertDialog field is shared by those branches, and each one
 * dismisses the current dialog before showing another. The action button reads the loaded coupon
 * to open a barcode dialog, and the close icon resets the view model state.
 */
package ua.com.wl.presentation.screens.coupon

import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import paging.PagingResult
import com.google.android.play.core.assetpacks.c1_2
import app.binding.CouponFragmentBinding
import io.uployal.pro.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewContract
import ua.com.wl.core.extensions.lifecycle.ifResumed
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.presentation.screens.coupon.barcode.CouponBarcodeDialog
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.DateFormatter
import ua.com.wl.utils.ScaleType
import ua.com.wl.utils.load
import ua.com.wl.utils.formatDate
import ua.com.wl.utils.showMessageDialog
import ua.com.wl.utils.showProgressDialog
import annotations.Screen
import app.di.factories.ViewModelFactories
import errors.getErrorResourceText as getErrorMessage
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.ScreenDelegate
import app.menu.toolbarContent

@Screen
internal class CouponFragment : BindingFragment<CouponFragmentBinding, CouponFragmentVM>(), ContainerHolder, ScreenDelegate {

    companion object

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    @Inject
    lateinit var configurator: Configurator

    /**
     * navArgs must be readable before createViewModel runs, because its couponId goes into the
     * factory bundle.
     */
    private val navArgs: CouponFragmentArgs by navArgs()
    /**
     * Holds whichever progress or message dialog is currently shown, so the next event can dismiss
     * it before opening its own.
     */
    private var alertDialog: AlertDialog? = null

    override fun bindVariables() {
    }

    override fun getLayoutId(): Int = R.layout.fragment_coupon

    /**
     * The view model gets its coupon id through the factory bundle under the key "coupon_id", so
     * that key has to match what the factory reads.
     */
    override fun createViewModel(binding: CouponFragmentBinding?): CouponFragmentVM =
        ViewModelProvider(this, viewModelFactories.create(bundleOf("coupon_id" to navArgs.couponId))).get(CouponFragmentVM::class.java)

    /**
     * The toolbar shows a back icon, and tapping it calls navigateUp on this fragment's
     * NavController.
     */
    override fun getContainer(): MenuItemConfig? = toolbarContent {
        iconRes { R.drawable.ic_nav_back }
        text { c1_2.o0(this@CouponFragment)?.let { c1_2.z0(it) } }
        clickListener {
            View.OnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.refreshLayout?.setOnRefreshListener {
        }

        // The 1000 ms value and lifecycleScope are passed to clicks. If no coupon has loaded yet,
        // the tap does nothing because coupon.value is null.
        binding?.actionButton?.clicks(1 * 1000L, lfOwnerScope = lifecycleScope) { _, _ ->
            viewModel?.coupon?.value?.let { coupon ->
                showBarcodeDialog(coupon.barcode)
            }
        }

        // Setting CouponState.Empty goes through the view model's state LiveData, not through any
        // view here.
        binding?.closeIcon?.clicks(1 * 1000L, lfOwnerScope = lifecycleScope) { _, _ ->
            viewModel?.state?.value = CouponState.Empty
        }

        // Observers are registered only for a fresh binding, since a reused binding already has
        // them. Registering again would make every update run twice.
        if (!bindingReused) {
            viewModel?.coupon?.observe(this) { coupon ->
                if (coupon == null) return@observe
                binding?.run {
                    iconImage.load(data = coupon.imageUrl, scaleType = ScaleType.CENTER_CROP) { result, _ ->
                        iconImage.setImageDrawable(result)
                        // Saturation 0 draws an expired, unused coupon in grayscale, and
                        // saturation 1 restores full colour. Both branches set a filter, so an
                        // image drawn earlier never keeps a stale one.
                        if (coupon.isExpiredNotUsed) {
                            iconImage.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
                        } else {
                            iconImage.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(1f) })
                        }
                    }
                    subtitle.text = if (coupon.isExpiredNotUsed) {
                        getString(
                            R.string.format_string_dates_range,
                            DateFormatter.formatDate(coupon.dateRange?.lower, configurator.isUseRuLocale),
                            DateFormatter.formatDate(coupon.dateRange?.upper, configurator.isUseRuLocale)
                        )
                    } else {
                        getString(
                            R.string.format_string_dates_range,
                            DateFormatter.formatDate(coupon.dateRange?.lower, configurator.isUseRuLocale),
                            DateFormatter.formatDate(coupon.dateRange?.upper, configurator.isUseRuLocale)
                        )
                    }
                    // When dateRange is null the subtitle is hidden, even though the text above
                    // was still built from null bounds.
                    subtitle.isVisible = coupon.dateRange != null
                }
            }
            // Only SideEffectState results are handled. Idle replaces any dialog with a progress
            // dialog, and Processed dismisses it, then either opens state.url or shows
            // state.throwable.
            viewModel?.uiState?.observe(this) { sideEffectResult ->
                if (sideEffectResult is PagingResult.SideEffectState<*, *>) {
                    val state = sideEffectResult.sideState
                    if (state is CouponEvent.Idle) {
                        alertDialog?.dismiss()
                        alertDialog = requireContext().showProgressDialog()
                    } else if (state is CouponEvent.Processed) {
                        alertDialog?.dismiss()
                        if (state.url != null) {
                            // The link is opened with ACTION_VIEW inside ifResumed, with this
                            // fragment passed as the owner.
                            ifResumed({
                                val context = requireContext()
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse(state.url)
                                try {
                                    context.startActivity(intent)
                                } catch (e: Exception) {
                                    // no app is able to open the link
                                }
                            }, this@CouponFragment)
                        } else if (state.throwable != null) {
                            ifResumed({
                                // The dialog is dismissed again inside the deferred block, because
                                // another dialog may have been assigned between scheduling and
                                // running.
                                alertDialog?.dismiss()
                                alertDialog = requireContext().showMessageDialog(
                                    title = getString(R.string.API_ERROR),
                                    message = getErrorMessage(requireContext(), state.throwable),
                                    positiveButtonText = getString(R.string.CLOSE),
                                    positiveClickListener = { dismiss() }
                                )
                            }, this@CouponFragment)
                        }
                    }
                }
            }
        }
    }

    /**
     * The barcode reaches the dialog only through its arguments under the key "barcode".
     * newInstance requires a public no-argument constructor on CouponBarcodeDialog.
     */
    private fun showBarcodeDialog(barcode: String) {
        val manager = parentFragmentManager
        val arguments = bundleOf(Pair("barcode", barcode))
        val tag = CouponBarcodeDialog::class.java.name
        val dialog = CouponBarcodeDialog::class.java.newInstance()
        dialog.arguments = arguments
        // The check uses the class name as the tag, so repeated taps open no second dialog while
        // one is already attached to the parent fragment manager.
        if (manager.findFragmentByTag(tag) == null) {
            dialog.show(manager, tag)
        }
    }
}
