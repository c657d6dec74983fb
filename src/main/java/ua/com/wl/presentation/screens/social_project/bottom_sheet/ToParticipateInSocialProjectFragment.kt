/*
 * Bottom sheet where the user picks a donation amount for a social project and waits for the
 * result. The view model is built from a factory given the charity id from the navigation
 * arguments. Once the view exists, the fragment checks each settled selected amount against the
 * profile's bonus balance and writes the outcome to dismissEvent. It also follows donationState: a
 * progress dialog while loading, a toast on failure, and on success it hands the sum back to the
 * previous screen and closes.
 */
package ua.com.wl.presentation.screens.social_project.bottom_sheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import annotations.Screen
import ui.base.BaseBindingFragment
import app.binding.ParticipateBinding
import app.di.factories.ViewModelFactories
import io.uployal.pro.R
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import paging.PagingResult
import toast.showToast
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.utils.showProgressDialog
import errors.getErrorResourceText as getErrorMessage

@Screen
class ToParticipateInSocialProjectFragment :
    BaseBindingFragment<ParticipateBinding, ToParticipateInSocialProjectFragmentVM>() {

    /**
     * Must be assigned before createViewModel runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactories: ViewModelFactories

    private val navArgs: ToParticipateInSocialProjectFragmentArgs by navArgs()

    /**
     * The previous toast is passed back into showToast and replaced by its result.
     */
    private var toast: Toast? = null

    /**
     * Dismissed before any new one is shown, so this fragment keeps at most one progress dialog
     * open.
     */
    private var loadingDialog: AlertDialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_to_participate_in_social_project

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // debounce(600) checks only an amount that stayed unchanged for 600 ms. If the profile
            // or its balance is null, dismissEvent is left untouched.
            viewModel?.selectedAmount?.debounce(600)?.collect { amount ->
                // Flag the selected amount when it exceeds the available balance
                viewModel?.profile?.value?.bonusesBalance?.let { balance ->
                    if (amount > balance.toLong()) {
                        // The check is strict: with a balance of 100, an amount of 150 sets true
                        // and an amount of 100 sets false.
                        viewModel?.dismissEvent?.value = true
                    } else {
                        viewModel?.dismissEvent?.value = false
                    }
                }
            }
        }
        viewModel?.let {
            // Observing with viewLifecycleOwner stops updates once the view is destroyed.
            it.donationState.asLiveData(it.viewModelContext).observe(viewLifecycleOwner) { state ->
                when (state) {
                    is PagingResult.Success -> {
                        loadingDialog?.dismiss()
                        // Success with null data only hides the progress dialog, and the sheet
                        // stays open.
                        state.data?.let { donation ->
                            findNavController().previousBackStackEntry?.savedStateHandle?.set("donation_sum",
                                donation.toLong()
                            )
                            // The sum is stored in the previous entry's savedStateHandle under
                            // "donation_sum" before popping, so that screen can read it on return.
                            findNavController().popBackStack()
                        }
                    }
                    is PagingResult.Failure -> {
                        loadingDialog?.dismiss()
                        val message = getErrorMessage(requireContext(), state.throwable)
                        toast = toast.showToast(requireContext(), message)
                    }
                    is PagingResult.Loading -> {
                        loadingDialog?.dismiss()
                        loadingDialog = requireContext().showProgressDialog()
                    }
                    else -> loadingDialog?.dismiss()
                }
            }
        }
    }

    override fun setupViews() {

    }

    /**
     * The dismissal is forwarded to the parent fragment when it implements OnDismissListener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val parentFrag = parentFragment
        if (parentFrag is DialogInterface.OnDismissListener) {
            (parentFrag as DialogInterface.OnDismissListener).onDismiss(dialog)
        }
    }

    override fun createViewModel(b: ViewDataBinding?): ToParticipateInSocialProjectFragmentVM {
        val bundle = Bundle().apply { putInt("charity_id", navArgs.charityId) }
        val factory = viewModelFactories.create(bundle)
        return ViewModelProvider(this, factory).get(ToParticipateInSocialProjectFragmentVM::class.java)
    }

    /**
     * The sheet closes on back press or outside touch.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setOnShowListener(ParticipateBottomSheetShowListener())
        }
}
