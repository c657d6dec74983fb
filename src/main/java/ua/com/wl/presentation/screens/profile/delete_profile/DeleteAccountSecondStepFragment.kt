/*
 * The second step of account deletion collects a validation code and a confirm tap. It forwards
 * both as DeleteProfileAction values into the view model's uiEvents and reflects the view model's
 * requestState as a progress dialog or an error toast. The view model comes from an injected
 * factory, so injection must happen before createViewModel. The window's soft-input mode is
 * switched to resize when the view is created and back to pan when it is destroyed.
 */
package ua.com.wl.presentation.screens.profile.delete_profile

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import annotations.Screen
import app.binding.DeleteAccountSecondStepBinding
import app.menu.ContainerHolder
import app.menu.ScreenDelegate
import app.menu.createMenuItem
import app.menu.toolbarContent
import com.google.android.play.core.assetpacks.c1_2
import io.uployal.pro.R
import javax.inject.Inject
import ua.com.wl.core.extensions.widgets.showKeyboard
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import paging.PagingResult
import toast.showToast
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.core.extensions.widgets.textFlow
import ua.com.wl.utils.showProgressDialog

@Screen
class DeleteAccountSecondStepFragment : BindingFragment<DeleteAccountSecondStepBinding, DeleteAccountSecondStepFragmentVM>(),
    ContainerHolder,
    ScreenDelegate {

    /**
     * This holds the progress dialog currently shown, if any. Each state change dismisses it
     * before anything else is shown.
     */
    var dialog: AlertDialog? = null

    /**
     * The last toast shown is kept and passed back into showToast with each new error message.
     */
    var toast: Toast? = null

    /**
     * This factory must be injected before createViewModel runs, or reading the lateinit field
     * throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId() = R.layout.fragment_delete_account_second_step

    override fun bindVariables() {}

    /**
     * The fragment is passed as the ViewModelProvider owner, so the view model is scoped to this
     * fragment.
     */
    override fun createViewModel(binding: DeleteAccountSecondStepBinding?): DeleteAccountSecondStepFragmentVM =
        ViewModelProvider(this, viewModelFactory)[DeleteAccountSecondStepFragmentVM::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resize mode lets the layout shrink above the keyboard while the code is being typed.
        // onDestroyView restores pan mode.
        setSoftInputAdjust(false)

        super.onViewCreated(view, savedInstanceState)

        // Each text change sends a Code event carrying the whole current text. No validation
        // happens here.
        lifecycleScope.launch {
            binding?.validationCodeInput?.textFlow()?.collect {
                viewModel?.uiEvents?.value = DeleteProfileAction.Code(it)
            }
        }

        // Confirm carries no text, so the code reaches the view model only through earlier Code
        // events.
        binding?.submitButton?.clicks(lfOwnerScope = lifecycleScope) { _, _ ->
            viewModel?.uiEvents?.value = DeleteProfileAction.Confirm
        }

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed, not
        // when the fragment is.
        viewModel?.run { requestState.asLiveData(viewModelContext) }?.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PagingResult.Failure -> {
                    // A failure hides the progress dialog before the error message is shown.
                    dialog?.dismiss()
                    val message = state.getErrorMessage(requireContext())
                    toast = showToast(toast, requireContext(), message)
                }

                is PagingResult.Loading -> {
                    // The dialog is dismissed first so that repeated Loading states do not leave
                    // an earlier dialog on screen.
                    dialog?.dismiss()
                    dialog = requireContext().showProgressDialog()
                }

                else -> dialog?.dismiss()
            }
        }

        // The input is focused with the keyboard open so the code can be typed at once.
        binding?.validationCodeInput?.showKeyboard()
    }

    override fun onDestroyView() {
        // The soft-input mode goes back to pan so screens shown after this one are not left in
        // resize mode.
        setSoftInputAdjust(true)
        super.onDestroyView()
    }

    override fun getContainer() = toolbarContent {
        text {
            c1_2.o0(this@DeleteAccountSecondStepFragment)?.let { c1_2.z0(it) }
        }
        summary {
            R.menu.menu_close
        }
        // Only the close item is handled: it navigates up and returns true. Every other item
        // returns false and is left unconsumed.
        selectedListener = { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_item_close -> {
                    findNavController().navigateUp()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Passing false selects resize and passing true selects pan.
     */
    fun setSoftInputAdjust(isAdjust: Boolean) {
        if (!isAdjust) {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } else {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }
}
