/*
 * The screen passes the typed code, or the consented one, to SignInFragmentVM through uiEvents. It
 * starts requests from the submit and resend taps and shows the state flow as a single dialog or
 * toast at a time. A finished sign-in (SignInState.SignInIdle) hands over to observeWorker, which
 * follows a ConsumerSyncWorker run. On success it closes this task and starts the main activity
 * with the launch intent's data. The SMS receiver is live only from onStart to onStop.
 */
package ua.com.wl.presentation.screens.auth.sign_in

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.WorkInfo
import androidx.work.WorkManager
import annotations.Screen
import app.binding.SignInFragmentBinding
import app.di.factories.ViewModelFactories
import io.uployal.pro.R
import kotlinx.coroutines.launch
import paging.PagingResult
import receivers.SmsBroadcastReceiver
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.core.extensions.widgets.setClickableAndFocusable
import ua.com.wl.core.extensions.widgets.textFlow
import ua.com.wl.data.workers.ConsumerSyncWorker
import ua.com.wl.presentation.compose.floatToSp
import ua.com.wl.presentation.compose.largePrimaryTextStyle
import ua.com.wl.presentation.screens.auth.AuthState
import ua.com.wl.utils.showMessageDialog
import ua.com.wl.utils.showProgressDialog

/**
 * The SMS code of a known consumer: the code is sent when the screen opens (SignInFragmentVM), typed or read from
 * the SMS with the consumer's consent, and checked; once signed in, the consumer's data is synced and the main
 * screen opens in a new task. The view model comes from the factories the DI sets (SignInMembersInjector), with the
 * navigation arguments "auth_way" and "phone_number".
 */
@Screen
class SignInFragment : BindingFragment<SignInFragmentBinding, SignInFragmentVM>() {

    /**
     * It has no annotation here, so it must be set before createViewModel runs; otherwise the
     * lateinit read throws.
     */
    lateinit var viewModelFactories: ViewModelFactories

    private val navArgs: SignInFragmentArgs by navArgs()

    /**
     * Only one toast is kept, so a new message cancels the previous one instead of queueing behind
     * it.
     */
    private var toast: Toast? = null
    /**
     * Only one dialog is kept, and every state change dismisses it before the next one shows.
     */
    private var dialog: AlertDialog? = null

    /**
     * Registered in onStart and unregistered in onStop, so it only listens while the screen is
     * visible.
     */
    private val smsReceiver = SmsBroadcastReceiver()

    /** The consent screen's result: the SMS the consumer allowed, whose code goes to the field. */
    private val smsConsentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The message text comes in the SMS retriever's EXTRA_SMS_MESSAGE extra. The code read
            // from it takes the same path as typed text: a SignInEvent.SmsCode event.
            SmsBroadcastReceiver.readCode({ code ->
                viewModel?.uiEvents?.value = SignInEvent.SmsCode(code)
            }, result.data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"))
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_sign_in

    override fun bindVariables() = Unit

    /**
     * The factory is built from the navigation arguments as a Bundle. Because ViewModelProvider is
     * scoped to this fragment, it returns the same view model after a configuration change.
     */
    override fun createViewModel(binding: SignInFragmentBinding?): SignInFragmentVM =
        ViewModelProvider(this, viewModelFactories.create(navArgs.toBundle())).get(SignInFragmentVM::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A shop's deep link puts the consumer in the shop's city.
        viewModel?.getDeepLinkShopId(activity?.intent?.dataString)

        binding?.composeView?.apply {
            // The composition is disposed with the fragment's view, not the fragment, so it is
            // rebuilt whenever the view is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Uses the large primary style at the text_size_24 dimension: dimensionResource
                // gives dp, and that number goes through floatToSp.
                Text(
                    text = stringResource(R.string.auth_sign_in_title),
                    style = largePrimaryTextStyle(FontWeight.Normal).copy(
                        fontSize = floatToSp(dimensionResource(R.dimen.text_size_24).value)
                    )
                )
            }
        }

        lifecycleScope.launch {
            // Each change of the typed code is sent as a SmsCode event.
            binding?.passwordField?.textFlow()?.collect {
                viewModel?.uiEvents?.value = SignInEvent.SmsCode(it)
            }
        }

        // The tap is enabled again with setClickableAndFocusable(true) once signIn's coroutine
        // completes in any way, since invokeOnCompletion also runs on failure or cancellation.
        // When offline, it is enabled at once. A null networkAvailable counts as offline.
        binding?.submitButton?.clicks(lifecycleScope, singleClick = true) {
            if (viewModel?.networkAvailable?.value == true) {
                lifecycleScope.launch { viewModel?.signIn() }
                    .invokeOnCompletion { binding?.submitButton?.setClickableAndFocusable(true) }
            } else {
                showNoConnection()
                binding?.submitButton?.setClickableAndFocusable(true)
            }
        }

        // Another code, once the countdown allows it (the binding enables the text then).
        binding?.subtitleView?.clicks(lifecycleScope, singleClick = true) {
            if (viewModel?.networkAvailable?.value == true) {
                // Passing true makes a success show the "code sent" toast, and the countdown
                // restarts.
                lifecycleScope.launch { viewModel?.sendSmsCode(true) }
                    .invokeOnCompletion { binding?.subtitleView?.setClickableAndFocusable(true) }
            } else {
                showNoConnection()
                binding?.subtitleView?.setClickableAndFocusable(true)
            }
        }

        binding?.imageView?.clicks(lifecycleScope, singleClick = true) {
            findNavController().navigateUp()
        }

        // Observed with viewLifecycleOwner, so a recreated view subscribes again and receives the
        // current state.
        viewModel?.let { vm ->
            vm.state.asLiveData(vm.viewModelContext).observe(viewLifecycleOwner) { result ->
                when (result) {
                    is PagingResult.Loading -> {
                        dialog?.dismiss()
                        dialog = requireContext().showProgressDialog()
                    }
                    is PagingResult.IdleResult -> dialog?.dismiss()
                    is PagingResult.Success -> {
                        dialog?.dismiss()
                        // A Default result means a resent code, while SignInIdle means a finished
                        // sign-in and starts the sync. Inside also, toast still holds the previous
                        // toast, so that one is cancelled before the new one shows.
                        when (result.data) {
                            is AuthState.Default -> toast = Toast.makeText(requireContext(), R.string.PASSWORD_SENT_ALERT, Toast.LENGTH_SHORT)
                                .also { toast?.cancel(); it.show() }
                            is SignInState.SignInIdle -> observeWorker()
                            else -> {}
                        }
                    }
                    is PagingResult.Failure -> {
                        dialog?.dismiss()
                        // The server's message (a wrong or expired code) as the screen's error.
                        dialog = requireContext().showMessageDialog(
                            message = result.getErrorMessage(requireContext()),
                            title = getString(R.string.API_ERROR),
                            positiveButtonText = getString(R.string.CLOSE),
                            positiveClickListener = { dismiss() }
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The callback receives the consent intent and launches it through smsConsentLauncher; a
        // null intent is ignored.
        SmsBroadcastReceiver.listen(requireActivity(), smsReceiver) { intent ->
            intent?.let { smsConsentLauncher.launch(it) }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with listen in onStart, so each start registers the receiver exactly once.
        activity?.unregisterReceiver(smsReceiver)
    }

    override fun onDestroy() {
        // Otherwise a toast shown last could stay on screen after the screen is gone.
        toast?.cancel()
        super.onDestroy()
    }

    private fun showNoConnection() {
        toast?.cancel()
        toast = Toast.makeText(requireContext(), R.string.NO_CONNECTION_DESCRIPTION, Toast.LENGTH_SHORT).also { it.show() }
    }

    /** Syncs the consumer's data, then opens the main screen in a new task; a failed sync offers another run. */
    private fun observeWorker() {
        // Every call enqueues a new ConsumerSyncWorker run for all steps and gets its id back.
        val workId = ConsumerSyncWorker.WorkScheduler.enqueue(context, ConsumerSyncWorker.WorkStep.ALL)
        // The observer is tied to the view's lifecycle and gets each state change of this run;
        // null info is skipped.
        WorkManager.getInstance(requireContext()).getWorkInfoByIdLiveData(workId).observe(viewLifecycleOwner) { workInfo ->
            workInfo ?: return@observe
            // Any finished state (succeeded, failed or cancelled) closes the progress dialog, and
            // a cancelled run then does nothing more.
            if (workInfo.state.isFinished) dialog?.dismiss()
            when (workInfo.state) {
                WorkInfo.State.RUNNING -> {
                    // Each RUNNING update replaces the progress dialog rather than stacking
                    // another.
                    dialog?.dismiss()
                    dialog = requireContext().showProgressDialog()
                }
                WorkInfo.State.SUCCEEDED -> {
                    // finishAffinity closes this activity and those below it in the task. The
                    // start that follows still works, because the fragment stays attached until
                    // the activity is destroyed.
                    activity?.finishAffinity()
                    // MainActivity by its name: the main screen comes into the build with the DI root.
                    val intent = Intent().setClassName(requireContext(), "ua.com.wl.presentation.screens.main.MainActivity")
                    // The launch intent's extras are copied over, with an empty bundle when there
                    // are none, and its data string is added under "data_string".
                    intent.putExtras(bundleOf().apply {
                        putAll(activity?.intent?.extras ?: bundleOf())
                        putString("data_string", activity?.intent?.dataString)
                    })
                    startActivity(intent)
                }
                WorkInfo.State.FAILED -> {
                    // Refresh calls observeWorker again, which enqueues a fresh run and observes
                    // it. Close only dismisses the dialog.
                    dialog = requireContext().showMessageDialog(
                        message = workInfo.outputData.getString("error_msg"),
                        positiveButtonText = getString(R.string.REFRESH),
                        negativeButtonText = getString(R.string.CLOSE),
                        negativeClickListener = { dismiss() },
                        positiveClickListener = { observeWorker() }
                    )
                }
                else -> {}
            }
        }
    }
}
