/*
 * Runs a sign-up screen where the user enters an SMS code, picks a city and submits, while the
 * view model makes the requests and reports outcomes through errorsLiveFlow. Field text and the
 * chosen city go to the view model as SignUpEvent values written to eventsFlow. The submit, resend
 * and IME actions run view-model suspend calls on lifecycleScope and make their buttons clickable
 * again when those jobs complete. Results arrive as PagingResult values: loading shows a dialog,
 * failure shows an alert, and success shows a toast, navigates to the loyalty-card step, or
 * enqueues a ConsumerSyncWorker whose WorkInfo decides whether MainActivity starts. The SMS
 * receiver is hooked up in onStart and unregistered in onStop, and the consent intent it delivers
 * returns through smsRetrieverLauncher.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.WorkInfo
import com.google.android.material.button.MaterialButton
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import kotlinx.coroutines.launch
import annotations.Screen
import app.binding.SignUpBinding
import app.di.factories.ViewModelFactories
import helpers.ViewHelpers
import paging.PagingResult
import receivers.SmsBroadcastReceiver
import toast.ToastUtils
import work.WorkInfoUtils
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.widgets.ImeActionListener
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.core.extensions.widgets.setClickableAndFocusable
import ua.com.wl.core.extensions.widgets.textFlow
import ua.com.wl.data.workers.ConsumerSyncWorker
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.data.api.responses.embedded.auth.AuthWayEnum
import ua.com.wl.dlp.core.navigation_models.User
import ua.com.wl.presentation.compose.dpToSp
import ua.com.wl.presentation.compose.keyboardAsState
import ua.com.wl.presentation.compose.largePrimaryTextStyle
import ua.com.wl.presentation.screens.auth.AuthState
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.utils.DialogHelper
import io.uployal.pro.R

@Screen
class SignUpFragment : BindingFragment<SignUpBinding, SignUpFragmentVM>() {

    /**
     * This is a fragment field, not view state, so it outlives view recreation. The password-sent
     * toast therefore appears only on the first onViewCreated of this fragment instance.
     */
    private var showPasswordSentToast = true
    private val navArgs by navArgs<SignUpFragmentArgs>()

    /**
     * This is lateinit and is read in createViewModel, so it must be assigned before that runs.
     * Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactories: ViewModelFactories

    /**
     * Each call passes the previous toast into ToastUtils.showToast and stores the toast it
     * returns. onDestroy cancels whatever is stored here.
     */
    private var currentToast: Toast? = null
    /**
     * Holds the last dialog shown, which is either a loading dialog or the worker failure alert,
     * so dismissLoadingDialog closes whichever one is current.
     */
    private var loadingDialog: AlertDialog? = null
    /**
     * A single instance is kept so that onStop unregisters the same receiver object that onStart
     * handed to listen.
     */
    private val smsReceiver = SmsBroadcastReceiver()

    /**
     * This is a property initializer, so the launcher is registered during construction, before
     * the fragment is created, as the Activity Result API requires.
     */
    private val smsRetrieverLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK results are read. If the result has no data, message stays
                    // null and is still passed to readCode.
                    val data = result.data
                    val message = data?.getStringExtra(
                            "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"
                    )
                    // The code that readCode extracts is posted as the same SmsCode event that
                    // typing into passwordField produces.
                    SmsBroadcastReceiver.readCode({ sms: String ->
                        viewModel?.eventsFlow?.value = SignUpEvent.SmsCode(sms)
                    }, message)
                }
            }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both compositions are released when the view goes away, so neither keeps running against
        // a view that no longer exists.
        binding?.firstComposeView?.disposeComposition()
        binding?.secondComposeView?.disposeComposition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A kept view (BindingFragment) comes back attached, and on attach each ComposeView makes its composition again
        // for the destroyed view's lifecycle, which never starts it: those are released here, so the binding's switch and
        // the title below are composed for this view's lifecycle.
        binding?.firstComposeView?.disposeComposition()
        binding?.secondComposeView?.disposeComposition()
        super.onViewCreated(view, savedInstanceState)

        // The dataString of the activity's launch intent is copied into the view model every time
        // the view is created.
        viewModel?.dataString?.value = activity?.intent?.dataString

        if (showPasswordSentToast) {
            val message = getString(R.string.PASSWORD_SENT_ALERT)
            currentToast = ToastUtils.showToast(currentToast, requireContext(), message)
            showPasswordSentToast = false
        }

        binding?.secondComposeView?.apply {
            // Ties this composition to the lifecycle owner of the view tree, on top of the
            // explicit disposals in onViewCreated and onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val isKeyboardOpen: State<Boolean> = keyboardAsState()
                // The effect restarts every time the keyboard-open flag flips, and then runs the
                // branch that matches the new value.
                LaunchedEffect(key1 = isKeyboardOpen.value) {
                    if (isKeyboardOpen.value) {
                        val deviceHeight = this@apply.resources.displayMetrics.heightPixels
                        // Runs only when the display height is at most 800 pixels. ScrollView
                        // clamps scrollTo, so content 1500 px tall in a 600 px viewport stops at
                        // 900, which is the bottom.
                        if (deviceHeight <= 800) {
                            binding?.scrollView?.run {
                                val contentHeight = getChildAt(0).height
                                scrollTo(0, contentHeight)
                            }
                        }
                    } else {
                        // When the keyboard closes, focus is cleared from the three input fields.
                        binding?.run {
                            passwordField.clearFocus()
                            phoneEdit.clearFocus()
                            nameEdit.clearFocus()
                        }
                    }
                }

                Text(
                        text = stringResource(id = R.string.REGISTRATION_VC),
                        style = largePrimaryTextStyle(FontWeight.Normal).copy(
                                fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_24))
                        )
                )
            }
        }

        // Sms code
        lifecycleScope.launch {
            // Each change to the text in passwordField is forwarded as the SMS code.
            binding?.passwordField?.textFlow()?.collect {
                viewModel?.eventsFlow?.value = SignUpEvent.SmsCode(it)
            }
        }

        lifecycleScope.launch {
            binding?.phoneEdit?.textFlow()?.collect {
                viewModel?.eventsFlow?.value = SignUpEvent.Name(it)
            }
        }

        lifecycleScope.launch {
            binding?.nameEdit?.textFlow()?.collect {
                viewModel?.eventsFlow?.value = SignUpEvent.Email(it)
            }
        }

        binding?.passwordField?.run {
            setOnEditorActionListener(
                    ImeActionListener(this) {
                        // The IME action continues only when submit is enabled. The onLaunch
                        // callback disables submit at the start of the job, and performContinue
                        // re-enables it when the job completes.
                        if (binding?.submitButton?.isEnabled == true) {
                            performContinue { binding?.submitButton?.setClickableAndFocusable(false) }
                        }
                    }
            )
        }

        // Opens the city selector and passes the current city id, or -1 when none is set. The
        // selector's result is picked up through the "city" entry observed below.
        binding?.emailEdit?.clicks(1000L, false, lifecycleScope) { _, _ ->
            this@SignUpFragment.findNavControllerSafely(R.id.signUpFragment)
                    ?.navigate(
                            ActionSignUpToAuthCitySelector(viewModel?.cityId?.value ?: -1)
                    )
        }

        // Every branch ends by making the button clickable again. When offline this happens
        // immediately; otherwise it happens when the launched job completes.
        binding?.submitButton?.clicks(lifecycleScope, singleClick = true) {

            // Loyalty-card binding runs checkCardsStatus instead of signUp. The result then comes
            // back through errorsLiveFlow.
            if (viewModel?.authWay == AuthWayEnum.BINDING_BY_LOYALTY_CARD) {
                val isConnectedToInternet = viewModel?.isNetworkAvailable?.value == true
                if (isConnectedToInternet) {
                    lifecycleScope
                            .launch {
                                viewModel?.checkCardsStatus()
                            }
                            .invokeOnCompletion { binding?.submitButton?.setClickableAndFocusable(true) }
                } else {
                    currentToast = ToastUtils.showToast(
                            currentToast,
                            requireContext(),
                            getString(R.string.NO_CONNECTION_DESCRIPTION)
                    )
                    binding?.submitButton?.setClickableAndFocusable(true)
                }
            } else {
                performContinue(null)
            }
        }

        // Asks the view model to send the password again, following the same pattern as submit: a
        // toast when offline, and the view is re-enabled once the job ends.
        binding?.subtitleView?.clicks(lifecycleScope, singleClick = true) {
            val isConnectedToInternet = viewModel?.isNetworkAvailable?.value == true
            if (isConnectedToInternet) {
                lifecycleScope
                        .launch {
                            viewModel?.requestPassword(true)
                        }.invokeOnCompletion { binding?.subtitleView?.setClickableAndFocusable(true) }
            } else {
                currentToast = ToastUtils.showToast(
                        currentToast,
                        requireContext(),
                        getString(R.string.NO_CONNECTION_DESCRIPTION)
                )
                binding?.subtitleView?.setClickableAndFocusable(true)
            }

        }

        binding?.closeIcon?.clicks(0L, true, lifecycleScope) { _, _ ->
            findNavController().navigateUp()
        }

        // While this screen is shown, the current entry is this fragment's own entry. A City
        // stored under "city" in its SavedStateHandle updates the view model and appears in
        // emailEdit.
        val navBackStackEntry = findNavController().currentBackStackEntry

        val savedStateHandle = navBackStackEntry?.savedStateHandle
        savedStateHandle
                ?.getLiveData<City>("city")
                ?.observe(
                        viewLifecycleOwner,
                        Observer { city ->
                            viewModel?.eventsFlow?.value = SignUpEvent.City(city.id)
                            binding?.emailEdit?.setText(city.name)
                        }
                )

        // When a non-null initial city id arrives, the city list is searched for it. A match is
        // posted as the selected city and makes emailEdit non-clickable. If there is no match,
        // nothing changes.
        viewModel?.initialCityId?.observe(viewLifecycleOwner, Observer { cityId ->
            cityId?.let {
                viewModel?.cities?.observe(viewLifecycleOwner, Observer { list ->
                    val city = list.firstOrNull { it.id == cityId }
                    city?.let {
                        viewModel?.eventsFlow?.value = SignUpEvent.City(city.id)
                        binding?.emailEdit?.run {
                            setText(city.name)
                            isClickable = false
                        }
                    }
                })
            }
        })

        // The flow is converted to LiveData in the view model's context and observed with the
        // view's lifecycle, so updates stop reaching a destroyed view.
        viewModel
                ?.let { it.errorsLiveFlow.asLiveData(it.viewModelContext) }
                ?.observe(
                        viewLifecycleOwner,
                        Observer { pagingResult ->
                            when (pagingResult) {
                                is PagingResult.IdleResult -> dismissLoadingDialog()

                                is PagingResult.Loading -> {
                                    // The old dialog is dismissed before a new one is shown, so
                                    // the dialog stored in loadingDialog is the only one left on
                                    // screen.
                                    dismissLoadingDialog()
                                    loadingDialog = DialogHelper.showLoadingDialog(requireContext())
                                }

                                is PagingResult.Success -> {
                                    dismissLoadingDialog()
                                    // The type of the success payload picks the next step. Default
                                    // shows a toast, SignUpError starts the sync worker, and
                                    // SignUpIdle navigates on. Any other payload does nothing.
                                    when (pagingResult.data) {
                                        is AuthState.Default -> {
                                            val message = getString(R.string.PASSWORD_SENT_ALERT)
                                            currentToast = ToastUtils.showToast(
                                                    currentToast,
                                                    requireContext(),
                                                    message
                                            )
                                        }

                                        is SignUpState.SignUpError -> { observeWorker(this) }

                                        is SignUpState.SignUpIdle -> {
                                            // Builds User from the view model's current field
                                            // values, with password passed as smsCode.
                                            findNavController().navigate(
                                                    ActionSignUpFragmentToSignUpByLoyaltyCardFragment(
                                                            User(
                                                                    name = viewModel?.firstName?.value,
                                                                    email = viewModel?.email?.value,
                                                                    cityId = viewModel?.cityId?.value,
                                                                    phoneNumber = viewModel?.phoneNumber?.value,
                                                                    smsCode = viewModel?.password?.value
                                                            )
                                                    )
                                            )
                                        }
                                        else -> {}
                                    }
                                }

                                is PagingResult.Failure -> {
                                    // The title comes from the failure cause's message and the
                                    // body from getErrorMessage. The only button shown is CLOSE,
                                    // which dismisses the alert.
                                    dismissLoadingDialog()
                                    DialogHelper.showAlertDialog(
                                            requireContext(),
                                            ViewHelpers.errorText(
                                                    requireContext(),
                                                    pagingResult.cause?.message
                                            ),
                                            pagingResult.getErrorMessage(requireContext()),
                                            context?.resources?.getString(R.string.CLOSE),
                                            null,
                                            null
                                    ) { dialog ->
                                        dialog.dismiss()
                                    }
                                }
                                else -> {}
                            }
                        })

        // SMS consent is started again on every view creation.
        SmsBroadcastReceiver.startConsent(requireActivity())
    }

    /**
     * Each call enqueues a new sync of every step and observes its WorkInfo. A null WorkInfo is
     * ignored.
     */
    private fun observeWorker(fragment: SignUpFragment) {
        ConsumerSyncWorker.WorkScheduler.enqueue(context = fragment.context, ConsumerSyncWorker.WorkStep.ALL)
            .let { WorkInfoUtils.workInfoLiveData(requireContext(), it) }
            .observe(viewLifecycleOwner, Observer { workInfo: WorkInfo? ->
                workInfo ?: return@Observer

                val workState = workInfo.state

                // A finished state dismisses the dialog, and RUNNING replaces it with a fresh
                // loading dialog, so at most one of them is held in loadingDialog.
                if (workState.isFinished) dismissLoadingDialog()

                if (workState == WorkInfo.State.RUNNING) {
                    dismissLoadingDialog()
                    loadingDialog = DialogHelper.showLoadingDialog(fragment.requireContext())
                } else if (WorkInfoUtils.isFinishedSuccessfully(workInfo)) {
                    // Closes this activity and the activities below it in the task that share its
                    // affinity. MainActivity is then started with the current intent's extras plus
                    // its dataString stored under "data_string".
                    activity?.finishAffinity()
                    fragment.context
                        ?.let { Intent().setClass(it, MainActivity::class.java) }
                        .also { intent ->
                            val intentBundle = bundleOf().also {
                                it.putAll(activity?.intent?.extras ?: bundleOf())
                                it.putString("data_string", activity?.intent?.dataString)
                            }
                            intent?.putExtras(intentBundle)
                        }
                        .also { it?.let { intent -> startActivity(intent) } }
                } else if (WorkInfoUtils.isFailed(workInfo)) {
                    // An alert appears only when failureMessage returns non-null. It is stored in
                    // loadingDialog so later state changes dismiss it, and one of its actions
                    // calls observeWorker again, which enqueues a fresh run.
                    val message = WorkInfoUtils.failureMessage(workInfo)
                    message
                        ?.let {
                            dismissLoadingDialog()

                            val closeText = getString(R.string.CLOSE)
                            loadingDialog = DialogHelper.showAlertDialog(
                                fragment.requireContext(),
                                null,
                                message,
                                getString(R.string.REFRESH),
                                closeText,
                                { dialog -> dialog.dismiss() },
                                { observeWorker(fragment) }
                            )
                        }
                }
            })
    }

    /**
     * The nav args authWay and phoneNumber reach the factory in a bundle. Because the provider's
     * owner is this fragment, the same view model survives view recreation.
     */
    override fun createViewModel(binding: SignUpBinding?): SignUpFragmentVM {
        binding as SignUpBinding
        return ViewModelProvider(
                owner = this,
                viewModelFactories.create(
                        bundleOf(
                                "auth_way" to navArgs.authWay,
                                "phone_number" to navArgs.phoneNumber
                        )
                )
        )
                .get(SignUpFragmentVM::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_sign_up

    override fun bindVariables() = Unit

    /**
     * When online, runs onLaunch and then signUp in one job, and re-enables submit when the job
     * completes. When offline, it shows a toast and re-enables submit immediately.
     */
    private fun performContinue(onLaunch: (() -> Unit)?) {
        val isConnectedToInternet = viewModel?.isNetworkAvailable?.value == true
        if (isConnectedToInternet) {
            lifecycleScope
                .launch {
                    onLaunch?.invoke()
                    viewModel?.signUp()
                }
                .invokeOnCompletion { binding?.submitButton?.setClickableAndFocusable(true) }
        } else {
            currentToast = ToastUtils.showToast(
                    currentToast,
                    requireContext(),
                    getString(R.string.NO_CONNECTION_DESCRIPTION)
            )
            binding?.submitButton?.setClickableAndFocusable(true)
        }
    }

    /**
     * Only dismisses the dialog and keeps the reference, so calling this again on an already
     * dismissed dialog is harmless.
     */
    private fun dismissLoadingDialog() { loadingDialog?.dismiss() }

    override fun onDestroy() {
        // The toast is cancelled in onDestroy rather than onDestroyView, so it stays visible
        // across view recreation.
        currentToast?.cancel()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Launches the consent intent delivered by the SMS receiver
        SmsBroadcastReceiver.listen(requireActivity(), smsReceiver) { intent: Intent? ->
            intent?.let { smsRetrieverLauncher.launch(it) }
        }
    }

    override fun onStop() {
        super.onStop()
        // Undoes the registration of smsReceiver made through listen in onStart, so registration
        // and removal alternate with each start and stop.
        activity?.unregisterReceiver(smsReceiver)
    }
}
