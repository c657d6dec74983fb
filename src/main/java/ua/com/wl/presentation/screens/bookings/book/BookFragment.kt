/*
 * Screen for filling in and submitting a table booking, where user actions become
 * BookingFormEvents sent to BookFragmentVM. Tapping the card opens a reservation bottom sheet
 * whose listener objects send guest count and date and time picks back, the book button sends
 * Confirm, and the toolbar clear item asks for confirmation before sending Clear. The view model's
 * commands are collected for the view's lifetime and passed to BookingStateObserver. It swaps the
 * single dialog held in alertDialog and, for a created booking, runs deleteBooking in observeJob
 * before navigating to the booking destination with the new reservation id. onViewCreated must run
 * before the sheet opens, since it sets guestAdapter.
 */
package ua.com.wl.presentation.screens.bookings.book

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.BookBinding
import com.google.android.play.core.assetpacks.c1_2
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.ScreenDelegate
import app.menu.toolbarContent
import paging.PagingResult
import annotations.Screen
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewContract
import ua.com.wl.core.extensions.lifecycle.ifResumed
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.utils.showMessageDialog
import ua.com.wl.utils.showProgressDialog
import ua.com.wl.presentation.views.adapters.GuestAdapter
import app.di.factories.ViewModelFactories
import javax.inject.Inject
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.flowOf

@Screen
class BookFragment : BindingFragment<BookBinding, BookFragmentVM>(),
    ContainerHolder,
    ScreenDelegate,
    DialogInterface.OnDismissListener {

    /**
     * The one dialog this screen tracks; every path that shows a dialog first dismisses the
     * current one through dismissDialog before storing the new one here, so an older dialog is not
     * left open behind it.
     */
    private var alertDialog: AlertDialog? = null

    @Inject lateinit var viewModelFactories: ViewModelFactories
    /**
     * Holds the coroutine started for a created booking; a new Created effect cancels the previous
     * job before replacing it.
     */
    private var observeJob: Job? = null

    /**
     * The back icon navigates up; the clear item's handler returns true to mark the menu click as
     * consumed and false for any other item.
     */
    override fun getToolbarContent(): MenuItemConfig {
        return toolbarContent {
            iconRes { R.drawable.ic_nav_back }
            summaryRes { R.menu.menu_clear }

            text {
                c1_2.o0(this@BookFragment)?.let { c1_2.z0(it) }
            }

            clickListener {
                View.OnClickListener { findNavController().navigateUp() }
            }

            selectedListener = { menuItem ->
                when (menuItem.itemId) {
                    R.id.menu_item_clear -> {
                        // Passing true asks for confirmation first; the dialog's confirm button
                        // calls back with false to actually clear the form.
                        cancelBooking(this@BookFragment, true)
                        true
                    }
                    else -> false
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_book

    /**
     * The factory is built from the fragment arguments, and a ViewModelProvider scoped to this
     * fragment returns the same BookFragmentVM instance across configuration changes.
     */
    override fun createViewModel(binding: BookBinding?): BookFragmentVM =
        ViewModelProvider(this, viewModelFactories.create(arguments))[BookFragmentVM::class.java]

    override fun bindVariables() {
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {

        super.onViewCreated(view, bundle)

        // The guest counts' highlight follows the form kept on the shop.
        viewModel?.let { vm -> guestAdapter = GuestAdapter(vm.shopData.asFlow()) { shop -> flowOf(shop) } }
        // What the view model tells the screen to show (progress, a refusal, the booking made).
        viewLifecycleScope.launch {
            // commands may carry other types: as? drops anything that is not a PagingResult, and
            // because generics are erased the BookingEffect type argument is not checked at
            // runtime.
            viewModel?.commands?.collect { command ->
                @Suppress("UNCHECKED_CAST")
                (command as? PagingResult<BookingEffect>)?.let(BookingStateObserver(this@BookFragment))
            }
        }

        // 1 * 1000L gives a throttle time of 1000 ms for the book button.
        binding?.bookButton?.clicks(1 * 1000L, lifecycleScope = viewLifecycleScope) {
            viewModel?.sendUiEvent(BookingFormEvent.Confirm)
        }

        binding?.bookCard?.clicks(1 * 1000L, lifecycleScope = viewLifecycleScope) {
            showReservationBottomSheetDialog()
        }
    }

    /**
     * guestAdapter is assigned only in onViewCreated, and only when viewModel is non-null; reading
     * it before that throws UninitializedPropertyAccessException.
     */
    private fun showReservationBottomSheetDialog() {
        val activity = requireActivity()
        val viewModel = viewModel
        ReservationBottomSheetDialog(
            activity,
            guestAdapter,
            viewModel,
            GuestsCountListener(this),
            DateAndTimeListener(this),
            GuestsCountSelectListener(this)
        ).show()
    }

    private fun dismissDialog() {
        alertDialog?.dismiss()
    }

    private lateinit var guestAdapter: GuestAdapter

    /**
     * Any dialog that has this fragment as its dismiss listener ends up sending Dismiss to the
     * view model.
     */
    override fun onDismiss(di: DialogInterface?) {
        viewModel?.sendUiEvent(BookingFormEvent.Dismiss)
    }

    /**
     * Callable object that maps each PagingResult from commands to dialogs, navigation or further
     * events; it holds the fragment to reach its private dialog, job and view model.
     */
    private class BookingStateObserver(
        private val fragment: BookFragment
    ) : (PagingResult<BookingEffect>) -> Unit {

        override fun invoke(result: PagingResult<BookingEffect>) {

            when (result) {
                is PagingResult.IdleResult -> {
                    fragment.dismissDialog()
                }

                is PagingResult.Loading -> {
                    fragment.dismissDialog()
                    fragment.alertDialog = showProgressDialog(fragment.requireContext())
                }

                is PagingResult.Success<BookingEffect> -> {

                    // Created starts deleteBooking and navigates only after that job finishes; any
                    // other success effect is answered with a Dismiss event.
                    when (val effect = result.data) {

                        is BookingEffect.Created -> {
                            fragment.observeJob?.cancel(null)
                            fragment.observeJob = fragment.lifecycleScope.launch {
                                fragment.viewModel?.deleteBooking()
                            }
                            // invokeOnCompletion runs when the job ends by any means, including
                            // cancellation; ifResumed limits navigation to a resumed fragment, and
                            // a null controller from findNavControllerSafely skips it.
                            fragment.observeJob?.invokeOnCompletion {
                                ifResumed({
                                    val controller = fragment.findNavControllerSafely(R.id.bookFragment)
                                    if (controller != null) {
                                        val bundle = Bundle()
                                        // The reservation id and the to_home flag reach the
                                        // booking destination as arguments under these keys.
                                        bundle.putInt("table_reservation_id", effect.reservationId)
                                        bundle.putBoolean("to_home", true)
                                        controller.navigate(R.id.booking, bundle)
                                    }
                                }, fragment)
                            }
                        }

                        else -> {
                            fragment.viewModel?.sendUiEvent(BookingFormEvent.Dismiss)
                        }
                    }
                }

                is PagingResult.Failure<BookingEffect> -> {
                    fragment.dismissDialog()
                    // getErrorMessage builds the text from the failure using the fragment's
                    // context; the close button only dismisses.
                    fragment.alertDialog = showMessageDialog(
                        context = fragment.requireContext(),
                        alertTitle = fragment.getString(R.string.WARNING),
                        alertMessage = result.getErrorMessage(fragment.requireContext()),
                        positiveLabel = fragment.getString(R.string.CLOSE),
                        onPositiveClick = { it.dismiss() }
                    )
                }

                is PagingResult.SideEffectState<*, *> -> {
                    // Only BookingEffect.Alert is handled; other side states change nothing.
                    when (val effect = result.sideState) {
                        is BookingEffect.Alert -> {
                            fragment.dismissDialog()
                            fragment.alertDialog = showMessageDialog(
                                context = fragment.requireContext(),
                                alertTitle = effect.title,
                                alertMessage = effect.message,
                                positiveLabel = fragment.getString(R.string.CLOSE),
                                onPositiveClick = { it.dismiss() }
                            )
                        }
                    }
                }

                // A reset after a request leaves the dialogs as they are.
                else -> Unit
            }
        }

    }

    companion object {

        /**
         * Shows a confirmation dialog when [dismissOtherDialog] is true,
         * otherwise clears the booking form.
         */
        private fun cancelBooking(fragment: BookFragment, dismissOtherDialog: Boolean) {

            // Dismisses whatever is open first; on the confirm path that is the confirmation
            // dialog itself, since alertDialog still holds it when the recursive call with false
            // arrives.
            fragment.dismissDialog()
            if (dismissOtherDialog) {
                fragment.dismissDialog()
                fragment.alertDialog = showMessageDialog(
                    context = fragment.requireContext(),
                    alertMessage = fragment.getString(R.string.REMOVE_RESERVATION_INFO_CONFIRM),
                    positiveLabel = fragment.getString(R.string.CONFIRM),
                    onPositiveClick = {
                        cancelBooking(
                            fragment,
                            false
                        )
                    },
                    negativeLabel = fragment.getString(R.string.CLOSE),
                    onNegativeClick = { dialog -> dialog.dismiss() }
                )
            } else {
                fragment.viewModel?.sendUiEvent(BookingFormEvent.Clear)
            }
        }
    }
}

/** The clicks helper under the argument name this screen passes its scope by. */
private inline fun View.clicks(throttleTime: Long, lifecycleScope: LifecycleCoroutineScope, crossinline action: () -> Unit) =
    clicks(throttleTime, scope = lifecycleScope) { action() }

/** The message dialog under the argument names this screen calls it by. */
private fun showMessageDialog(
    context: android.content.Context,
    alertTitle: String? = null,
    alertMessage: String? = null,
    positiveLabel: String? = null,
    onPositiveClick: ((AlertDialog) -> Unit)? = null,
    negativeLabel: String? = null,
    onNegativeClick: ((AlertDialog) -> Unit)? = null,
): AlertDialog = showMessageDialog(
    context = context,
    title = alertTitle,
    message = alertMessage,
    positiveText = positiveLabel,
    negativeText = negativeLabel,
    onPositiveButtonClick = onPositiveClick,
    onNegativeButtonClick = onNegativeClick,
)
