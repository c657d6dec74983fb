/*
 * Shows one booking, lets the user share its details as text, and lets them cancel it after
 * confirming. The view model is built from the fragment arguments and loads on first binding.
 * Pull-to-refresh reloads it. Its uiState goes to BookingFragmentObserver, which swaps dialogs
 * through the shared alertDialog field. Cancelling runs in this order: confirmation dialog, then
 * viewModel.rejectBooking, then progress and result dialogs from the observer. When toHome is set,
 * both system back and the toolbar icon go back through the controller found by
 * R.id.bookingFragment.
 */
package ua.com.wl.presentation.screens.bookings.booking

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.di.factories.ViewModelFactories
import javax.inject.Inject
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import annotations.Screen
import app.binding.BookingBinding
import io.uployal.pro.R
import kotlinx.coroutines.launch
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.toolbarContent
import navigation.currentBackStackEntry
import navigation.destinationLabel
import navigation.findNavController
import navigation.navigateBack
import util.CursorUtil
import toast.ToastUtils
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.utils.showMessageDialog

@Screen
class BookingFragment : BindingFragment<BookingBinding, BookingFragmentVM>(), ContainerHolder {

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    /**
     * Kept so a later message can reuse it and onDestroyView can cancel it.
     */
    private var toast: Toast? = null

    private val navArgs: BookingFragmentArgs by navArgs()
    /**
     * Single dialog slot shared with BookingFragmentObserver; whoever shows a new dialog dismisses
     * the one held here first.
     */
    var alertDialog: AlertDialog? = null

    /**
     * Registered only while started and only when toHome is set; it replaces the default back
     * handling.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController(R.id.bookingFragment)?.navigateBack()
        }
    }

    override fun getLayoutId() = R.layout.fragment_booking

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.refreshLayout?.setOnRefreshListener { viewModel?.refresh() }
        binding?.favoriteImageView?.clicks(scope = lifecycleScope) {
            lifecycleScope.launch {
                // A null booking or a missing view model ends the coroutine and nothing is shared.
                val booking = viewModel?.fetchBooking() ?: return@launch

                val shopName = booking.shop?.name
                // Shop name and time share the first line; guests and address follow, each ended
                // by a line break.
                val text = StringBuilder()
                    .append(getString(R.string.SHARE_RESERVATION_SHOP_NAME, shopName))
                    .append(getString(R.string.SHARE_RESERVATION_TIME, booking.dateTimeFrom))
                    .appendLine()
                    .append(getString(R.string.SHARE_RESERVATION_GUESTS_AMOUNT, booking.guestsCount.toString()))
                    .appendLine()
                    .append(getString(R.string.SHARE_RESERVATION_LOCATION, booking.shop?.address))
                    .appendLine()
                    .toString()
                CursorUtil.shareText(requireActivity(), text)
            }
        }
        binding?.shareImageView?.clicks(scope = lifecycleScope) {
            // Asks first; the booking is cancelled from the dialog's positive button.
            rejectBooking(true)
        }
        // The cancelling's progress and its failure, shown as dialogs.
        viewModel?.uiState?.observe(viewLifecycleOwner) { BookingFragmentObserver(this)(it) }

        // A reused binding skips the initial load; pull-to-refresh still reloads.
        if (!bindingReused) {
            viewModel?.fetch()
        }
    }

    override fun bindVariables() {
    }

    override fun createViewModel(binding: BookingBinding?) = ViewModelProvider(this, viewModelFactories.create(arguments))[BookingFragmentVM::class.java]

    override fun onStart() {
        super.onStart()
        if (navArgs.toHome) {
            // Added on each start and removed in onStop, so it is active only while the fragment
            // is started.
            requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
        }
    }

    override fun onStop() {
        if (navArgs.toHome) {
            onBackPressedCallback.remove()
        }
        super.onStop()
    }

    override fun onDestroyView() {
        toast?.cancel()
        super.onDestroyView()
    }

    override fun getToolbarContent(): MenuItemConfig {
        return toolbarContent {
            iconRes { R.drawable.ic_nav_back }
            text {
                currentBackStackEntry()?.destinationLabel()
            }
            clickListener {
                View.OnClickListener {
                    // Same route as the back callback when toHome is set; otherwise a normal up
                    // navigation.
                    if (navArgs.toHome) {
                        findNavController(R.id.bookingFragment)?.navigateBack()
                    } else {
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    /**
     * With true it only asks for confirmation; the positive button calls back with false, which
     * asks the view model to cancel.
     */
    private fun rejectBooking(isRefresh: Boolean) {
        if (isRefresh) {
            alertDialog?.dismiss()
            alertDialog = showMessageDialog(
                context = requireContext(),
                message = getString(R.string.REJECT_RESERVATION),
                positiveText = getString(R.string.DECLINE),
                negativeText = getString(R.string.CANCEL),
                onNegativeButtonClick = {
                    it.dismiss()
                },
                onPositiveButtonClick = {
                    rejectBooking(false)
                }
            )
        } else {
            // Nothing is sent while the network is known to be down.
            if (viewModel?.rejectBooking() != true) {
                // A false or null result (null also when there is no view model) closes the
                // confirmation dialog and shows a no-connection toast. On true the dialog stays
                // until the observer replaces it with progress.
                alertDialog?.dismiss()
                toast = ToastUtils.showToast(toast, requireContext(), getString(R.string.NO_CONNECTION_DESCRIPTION))
            }
        }
    }

    companion object {
        const val ZERO_CONSTANT = 0
    }

}
