/*
 * Runs sign-up by loyalty card. Scan buttons open a barcode scanner, and the scanned value is
 * stored in the view model. Label and button taps ask the view model to sign up. The view model's
 * stateFlow drives progress and error dialogs. A Success whose data is SignUpState.SignUpError
 * enqueues a ConsumerSyncWorker run and watches it; when that run succeeds, MainActivity opens.
 * One shared dialog field holds whichever dialog is showing, and each branch dismisses it before
 * showing another. viewModelFactories must be assigned before createViewModel runs.
 */
package ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.navArgs
import androidx.work.WorkInfo
import annotations.Screen
import app.binding.SignUpByLoyaltyCardBinding
import errors.getErrorType
import app.di.factories.ViewModelFactories
import io.uployal.pro.R
import kotlinx.coroutines.launch
import paging.PagingResult
import scanner.BarcodeScanOptions
import toasts.update
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.data.workers.ConsumerSyncWorker
import ua.com.wl.dlp.domain.exceptions.api.ApiErrorType
import ua.com.wl.presentation.screens.auth.sign_up.SignUpState
import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.LoyaltyCardSignUpState as LoyaltyCardState
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.utils.ScanContract
import ua.com.wl.utils.showMessageDialog
import ua.com.wl.utils.showProgressDialog
import workinfo.errorMessage
import workinfo.isFailed
import workinfo.isSuccessful
import workinfo.workInfoLiveData

@Screen
class SignUpByLoyaltyCardFragment :
    BindingFragment<SignUpByLoyaltyCardBinding, SignUpByLoyaltyCardFragmentVM>() {

    override fun getLayoutId(): Int =
        R.layout.fragment_sign_up_by_loyalty_card

    /**
     * This is lateinit, so reading it in createViewModel before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactories: ViewModelFactories

    private val navArgs: SignUpByLoyaltyCardFragmentArgs by navArgs()

    /**
     * Each call passes this toast to update and stores the result, so repeated taps keep working
     * with a single reference.
     */
    private var toast: Toast? = null

    /**
     * Only one dialog is tracked, so a dialog must be dismissed before the field is overwritten,
     * or it stays on screen with no reference to close it.
     */
    private var dialog: AlertDialog? = null

    override fun bindVariables() {}

    override fun createViewModel(binding: SignUpByLoyaltyCardBinding?): SignUpByLoyaltyCardFragmentVM {
        // The navigation arguments go into the factory as a Bundle so the view model is built with
        // them; ViewModelProvider scoped to this fragment returns the same instance on later
        // calls.
        val factory = viewModelFactories.createFactory(navArgs.toBundle())
        return ViewModelProvider(this, factory).get(SignUpByLoyaltyCardFragmentVM::class.java)
    }

    /**
     * It is registered while the fragment is being constructed because registerForActivityResult
     * must be called before the fragment starts. Null or empty scan contents are ignored.
     */
    private val loyaltyCardLauncher = registerForActivityResult(ScanContract()) { result ->
        result.contents?.let { value ->
            if (value.isNotEmpty()) {
                // The profile state goes back to idle before the new barcode is stored, so
                // profileFlow does not keep a state from an earlier attempt.
                viewModel?.profileFlow?.value = LoyaltyCardState.LoyaltyCardSignUpIdle.INSTANCE
                viewModel?.loyaltyBarcode?.value = value
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Of these six bindings, submitButton, hintView and secondaryButton open the scanner;
        // primaryButton signs up with the barcode (true), and both labels sign up without it
        // (false).
        binding?.submitButton?.clicks(scope = lifecycleScope) { loyaltyCardLauncher.launch(BarcodeScanOptions(activity)) }
        binding?.secondLabel?.clicks(scope = lifecycleScope) { signUpByLoyaltyCard(false) }
        binding?.hintView?.clicks(scope = lifecycleScope) { loyaltyCardLauncher.launch(BarcodeScanOptions(activity)) }
        binding?.primaryButton?.clicks(scope = lifecycleScope) { signUpByLoyaltyCard(true) }
        binding?.secondaryButton?.clicks(scope = lifecycleScope) { loyaltyCardLauncher.launch(BarcodeScanOptions(activity)) }
        binding?.firstLabel?.clicks(scope = lifecycleScope) { signUpByLoyaltyCard(false) }

        // asLiveData observed with viewLifecycleOwner stops delivering results once the view is
        // destroyed, so requireContext in these branches runs only while the view exists.
        viewModel?.let { model ->
            model.stateFlow.asLiveData(model.viewModelContext).observe(viewLifecycleOwner) { result ->
                when (result) {
                    is PagingResult.IdleResult -> {
                        dialog?.dismiss()
                    }
                    is PagingResult.Loading -> {
                        dialog?.dismiss()
                        dialog = showProgressDialog(requireContext())
                    }
                    is PagingResult.Failure -> {
                        // A failure whose message is exactly "BARCODE_NOT_FOUND" shows no error
                        // dialog. It sets profileFlow to LoyaltyCardSignUpLoading and closes the
                        // progress dialog instead.
                        if (result.cause?.message != "BARCODE_NOT_FOUND") {
                            when (getErrorType(result.cause)) {
                                // On an internal server error, the input state becomes
                                // LoyaltyCardInputFilled and only the progress dialog closes, with
                                // no message shown.
                                ApiErrorType.INTERNAL_SERVER_ERROR -> {
                                    viewModel?.dataFlow?.value = LoyaltyCardInputState.LoyaltyCardInputFilled.INSTANCE
                                    dialog?.dismiss()
                                }
                                else -> {
                                    dialog?.dismiss()
                                    dialog = showMessageDialog(
                                        context = requireContext(),
                                        title = getString(R.string.API_ERROR),
                                        message = result.getErrorMessage(requireContext()),
                                        positiveButtonText = getString(R.string.CLOSE),
                                        onPositiveButtonClick = { it.dismiss() }
                                    )
                                }
                            }
                        } else {
                            viewModel?.profileFlow?.value = LoyaltyCardState.LoyaltyCardSignUpLoading.INSTANCE
                            dialog?.dismiss()
                        }
                    }

                    is PagingResult.Success -> {
                        // A finished sign-up starts the consumer sync before opening the main screen
                        if (result.data is SignUpState.SignUpError) observeWorker()
                    }
                    else -> {}
                }
            }
        }
    }

    // Signs up only when the view model's flag is set, otherwise shows the no-connection toast
    private fun signUpByLoyaltyCard(withLoyaltyBarcode: Boolean) {
        // Sign-up starts only when loading holds exactly true. A false value, or null (including a
        // missing view model), shows the no-connection toast instead.
        if (viewModel?.loading?.value == true) {
            lifecycleScope.launch {
                viewModel?.signUpByLoyaltyCard(withLoyaltyBarcode)
            }
        } else {
            toast = toast.update(
                requireContext(),
                getString(R.string.NO_CONNECTION_DESCRIPTION),
            )
        }
    }

    private fun observeWorker() {
        // Each call enqueues a new sync run and observes that run's id. The REFRESH button calls
        // this method again, which enqueues another run rather than restarting the failed one.
        val workId = ConsumerSyncWorker.WorkScheduler.enqueue(context, ConsumerSyncWorker.WorkStep.ALL)
        workInfoLiveData(requireContext(), workId)
            .observe(viewLifecycleOwner) { workInfo ->
                if (workInfo == null) return@observe

                val state = workInfo.state

                // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so the progress dialog
                // closes before the branches below decide what happens next.
                if (state.isFinished) {
                    dismissDialog()
                }

                if (state == WorkInfo.State.RUNNING) {
                    dismissDialog()
                    dialog = showProgressDialog(requireContext())
                } else if (workInfo.isSuccessful) {
                    // finishAffinity closes this activity and those below it in the task. The new
                    // MainActivity intent copies the current intent's extras and adds its data
                    // string under "data_string", so the launch data reaches the main screen.
                    activity?.finishAffinity()
                    val intent = context?.let { Intent().setClass(it, MainActivity::class.java) }
                    val extras = bundleOf().apply {
                        putAll(activity?.intent?.extras ?: bundleOf())
                        putString("data_string", activity?.intent?.dataString)
                    }
                    intent?.putExtras(extras)
                    intent?.let { startActivity(it) }
                } else if (workInfo.isFailed) {
                    // When errorMessage returns null, nothing is shown, and the progress dialog
                    // has already been dismissed by the isFinished check.
                    workInfo.errorMessage()
                        ?.let { errorMessage ->
                            dismissDialog()
                            dialog = showMessageDialog(
                                requireContext(),
                                message = errorMessage,
                                positiveButtonText = getString(R.string.REFRESH),
                                negativeButtonText = getString(R.string.CLOSE),
                                onPositiveButtonClick = { observeWorker() },
                                onNegativeButtonClick = AlertDialog::dismiss,
                            )
                        }
                }
            }
    }

    private fun dismissDialog() {
        dialog?.dismiss()
    }
}
