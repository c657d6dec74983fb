/*
 * Collects feedback text from three input fields and sends it through the view model when the send
 * button or the last field's IME action fires. Every text change is wrapped in a FeedbackContact
 * value and written to the view model's contact state. trySendFeedback checks the connected flag
 * first and re-enables the button when the send coroutine ends or when offline. The sendState flow
 * drives a single dialog slot: each new state dismisses the previous dialog before showing a
 * progress, error or success dialog.
 */
package ua.com.wl.presentation.screens.feedback

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import annotations.Screen
import app.binding.FeedbackFragmentBinding
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.createMenuItem
import app.menu.toolbarContent
import io.uployal.pro.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import paging.PagingResult
import toast.ToastUtils
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewContract
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.widgets.ImeActionListener
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.core.extensions.widgets.setClickableAndFocusable
import ua.com.wl.core.extensions.widgets.textFlow
import ua.com.wl.utils.showBindingDialog
import ua.com.wl.utils.showMessageDialog
import ua.com.wl.utils.showProgressDialog

@Screen
class FeedbackFragment : BindingFragment<FeedbackFragmentBinding, FeedbackFragmentVM>(), ContainerHolder {

    companion object {

        const val DEFAULT_VALUE = 0

        /**
         * Declared as an extension so it can reach the private toast field. doOnSuccess runs
         * before the launch, letting a caller disable the button first. The completion handler
         * re-enables the button however the send coroutine ends. When offline, the previous toast
         * is passed back to ToastUtils and the button is re-enabled at once.
         */
        fun FeedbackFragment.trySendFeedback(doOnSuccess: (() -> Unit)? = null) {
            if (viewModel?.connected?.value == true) {
                doOnSuccess?.invoke()
                lifecycleScope.launch {
                    viewModel?.send()
                }.invokeOnCompletion { binding?.sendButton?.setClickableAndFocusable(true) }
            } else {
                toast = ToastUtils.showToast(toast, requireContext(), getString(R.string.NO_CONNECTION_DESCRIPTION))
                binding?.sendButton?.setClickableAndFocusable(true)
            }
        }
    }

    /**
     * Supplied by injection and must be set before createViewModel runs.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Holds the one dialog on screen, so each sendState change can dismiss it before replacing it.
     */
    private var dialog: AlertDialog? = null

    /**
     * The last toast is reused by ToastUtils and cancelled in onDestroyView.
     */
    private var toast: Toast? = null

    override fun bindVariables() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every keystroke overwrites contact, so it holds only the latest value from whichever
        // field changed last.
        lifecycleScope.launch {
            binding?.nameEdit?.textFlow()?.collect { viewModel?.contact?.value = FeedbackContact.Email(it) }
        }

        lifecycleScope.launch {
            binding?.messageEdit?.textFlow()?.collect { viewModel?.contact?.value = FeedbackContact.Message(it) }
        }

        lifecycleScope.launch {
            binding?.extraEdit?.textFlow()?.collect { viewModel?.contact?.value = FeedbackContact.Phone(it) }
        }

        // Sends only while the button is enabled. The button is made unclickable first, so another
        // action cannot start a second send before the completion handler restores it.
        binding?.extraEdit?.let { edit ->
            edit.setOnEditorActionListener(ImeActionListener(edit) {
                if (binding?.sendButton?.isEnabled == true) {
                    trySendFeedback { binding?.sendButton?.setClickableAndFocusable(false) }
                }
            })
        }

        binding?.sendButton?.clicks(lfOwnerScope = lifecycleScope) { _, _ ->
            trySendFeedback()
        }

        // Returning here on a reused binding skips registering a second sendState observer, which
        // would otherwise handle each state twice.
        if (bindingReused) {
            return
        }

        viewModel?.let {
            // Observed with the fragment itself as owner, not the view lifecycle.
            it.sendState.asLiveData(it.viewModelContext).observe(this@FeedbackFragment) { state ->
                when (state) {
                    is PagingResult.Loading -> {
                        dialog?.dismiss()
                        dialog = requireContext().showProgressDialog()
                    }
                    is PagingResult.Failure -> {
                        dialog?.dismiss()
                        val context = requireContext()
                        dialog = context.showMessageDialog(
                            getString(R.string.API_ERROR),
                            state.getErrorMessage(requireContext()),
                            getString(R.string.CLOSE),
                            positiveClickListener = { dismiss() },
                        )
                    }
                    is PagingResult.Success -> {
                        dialog?.dismiss()
                        // Leaves this screen first, then shows the confirmation dialog.
                        findNavController().navigateUp()
                        dialog = requireContext().showBindingDialog(
                            R.layout.dialog_view_custom_feedback_sent,
                            getString(R.string.CLOSE),
                            positiveClickListener = {
                            dismiss()
                        })
                    }
                    is PagingResult.IdleResult -> {
                        // An idle state only clears any open dialog.
                        dialog?.dismiss()
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Scoped to this fragment, so the same view model survives view recreation.
     */
    override fun createViewModel(binding: FeedbackFragmentBinding?): FeedbackFragmentVM = ViewModelProvider(this, viewModelFactory)[FeedbackFragmentVM::class.java]

    override fun getContainer(): MenuItemConfig = toolbarContent {
        iconRes { R.drawable.ic_nav_back }
        text { findNavController().currentDestination?.label?.toString() }
        clickListener { View.OnClickListener { findNavController().navigateUp() } }
    }

    override fun getLayoutId(): Int = R.layout.fragment_feedback

    /**
     * Cancels a pending toast so it does not outlive the view.
     */
    override fun onDestroyView() {
        toast?.cancel()
        super.onDestroyView()
    }
}
