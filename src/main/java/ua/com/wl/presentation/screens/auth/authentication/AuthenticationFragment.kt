/*
 * Collects a phone number for sign-in and reacts to the view model's authentication state. The
 * phone field is masked for the configured country and focused. A Compose title scrolls the form
 * when the keyboard opens on tall screens. Submit clicks call the view model's authenticate only
 * while the network is reported available. The auth state flow is observed for the lifetime of the
 * view and drives a progress dialog, navigation on success and an error dialog on failure.
 * Skipping registration sets a default city, then restarts the main activity with the incoming
 * extras plus a flag.
 */
package ua.com.wl.presentation.screens.auth.authentication

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import annotations.Screen
import app.binding.AuthenticationBinding
import errors.getErrorTitle
import io.uployal.pro.R
import javax.inject.Inject
import keyboard.hideKeyboard
import kotlinx.coroutines.launch
import paging.PagingResult
import toast.showToast
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewContract
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.core.extensions.widgets.setClickableAndFocusable
import ua.com.wl.core.extensions.widgets.showKeyboard
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.properties.Country
import ua.com.wl.presentation.compose.floatToSp
import ua.com.wl.presentation.compose.keyboardAsState
import ua.com.wl.presentation.compose.largePrimaryTextStyle
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.utils.showMessageDialog
import ua.com.wl.utils.showProgressDialog

@Screen
class AuthenticationFragment : BindingFragment<AuthenticationBinding, AuthenticationFragmentVM>() {

    /**
     * The previous toast is passed into showToast and its return value is stored back, so only one
     * reference is held; onDestroy cancels it.
     */
    private var noConnectionToast: Toast? = null
    /**
     * Only one progress dialog is tracked, and every state branch dismisses it first, so repeated
     * Loading states replace the dialog rather than stack new ones.
     */
    private var loadingDialog: AlertDialog? = null

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var configurator: Configurator

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the Compose content together with the view; onViewCreated also releases it
        // before setting new content.
        binding?.composeView?.disposeComposition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A kept view comes back attached with a composition for the destroyed view's lifecycle: released here
        binding?.composeView?.disposeComposition()
        super.onViewCreated(view, savedInstanceState)

        binding?.phoneInput?.let {
            // The country comes from the DLP_COUNTRY property and defaults to "UKRAINE". Enum
            // valueOf throws IllegalArgumentException if the configured string is not a Country
            // constant name.
            it.setMask(Country.valueOf(configurator.getProperty("DLP_COUNTRY", "UKRAINE")).mask)
            it.showKeyboard()
        }

        binding?.composeView?.apply {
            // Ties disposal of the composition to destruction of the view tree's lifecycle owner.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val isKeyboardOpen = keyboardAsState()

                // On tall screens, scroll the form to the bottom while the keyboard is shown
                LaunchedEffect(isKeyboardOpen.value) {
                    // gapCondition is 0 only when the display is more than 800 pixels tall. For
                    // example, 1920 gives 0 and the form scrolls, while 800 gives 1 and it does
                    // not.
                    val gapCondition = if (resources.displayMetrics.heightPixels > 800) 0 else 1

                    // On short screens an open keyboard does nothing. Once the keyboard closes,
                    // focus is cleared from the phone field whatever the height.
                    if (isKeyboardOpen.value && gapCondition == 0) {
                        binding?.scrollContainer?.let { scrollView ->
                            val y = scrollView.getChildAt(0).height
                            // Passes the first child's full height as the y offset to aim at the
                            // bottom of the content; x stays at DEFAULT_VALUE.
                            scrollView.scrollTo(DEFAULT_VALUE, y)
                        }
                    } else if (!isKeyboardOpen.value) binding?.phoneInput?.clearFocus()
                }

                Text(
                    text = stringResource(R.string.PROVIDE_PHONE_NUMBER),
                    style = largePrimaryTextStyle(FontWeight.Normal).copy(
                        fontSize = floatToSp(dimensionResource(R.dimen.text_size_24).value)
                    )
                )
            }
        }

        // Removes FLAG_LAYOUT_NO_LIMITS from the host window so this screen's layout no longer
        // extends past the screen limits.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // The watcher receives the fragment itself, so it can reach this screen's view model and
        // views.
        binding?.phoneInput?.addTextChangedListener(AuthenticationTextWatcher(this))

        binding?.submitButton?.clicks(scope = lifecycleScope) {
            // A null viewModel or null network value counts as offline.
            if (viewModel?.networkAvailable?.value == true) {

                // invokeOnCompletion runs whether authenticate finishes, fails or is cancelled, so
                // the button is always made clickable and focusable again.
                lifecycleScope.launch { viewModel?.authenticate() }
                    .invokeOnCompletion { binding?.submitButton?.setClickableAndFocusable(true) }

            } else {
                noConnectionToast = noConnectionToast.showToast(
                    context = requireContext(),
                    text = getString(R.string.NO_CONNECTION_DESCRIPTION)
                )

                // In the offline branch the button is re-enabled straight away, because no
                // coroutine is launched.
                binding?.submitButton?.setClickableAndFocusable(true)
            }
        }

        binding?.skipRegistration?.clicks(scope = lifecycleScope) {
            // Nothing after this point runs unless setDefaultCity invokes the callback.
            viewModel?.setDefaultCity {
                lifecycleScope.launch {
                    context?.hideKeyboard(binding?.phoneInput as View)
                    // Finishes this activity and those beneath it in the task before MainActivity
                    // starts, so Back cannot return to this screen.
                    activity?.finishAffinity()
                    val intent = context?.let { Intent().setClass(it, MainActivity::class.java) }
                    val extras = bundleOf()
                    // Copies the original launch extras, or an empty bundle, before adding
                    // LOGIN_WITHOUT_REGISTRATION, so MainActivity gets both.
                    extras.putAll(activity?.intent?.extras ?: bundleOf())
                    extras.putBoolean("LOGIN_WITHOUT_REGISTRATION", true)
                    intent?.putExtras(extras)
                    intent?.let { startActivity(it) }
                }
            }
        }

        // The observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed
        // and a new observer is attached when the view is recreated.
        viewModel?.let { vm ->
            vm.authState.asLiveData(vm.viewModelContext)
                .observe(viewLifecycleOwner, Observer {
                    when (it) {
                        is PagingResult.IdleResult -> {
                            loadingDialog?.dismiss()
                        }
                        is PagingResult.Loading -> {
                            loadingDialog?.dismiss()
                            loadingDialog = requireContext().showProgressDialog()
                        }
                        is PagingResult.Success -> {
                            loadingDialog?.dismiss()
                            // If findNavControllerSafely returns null for
                            // R.id.authenticationFragment, the observer returns early and the
                            // event is dropped without navigating.
                            when (val event = it.data) {
                                is AuthenticationEvent.WayChosen -> {
                                    (findNavControllerSafely(R.id.authenticationFragment) ?: return@Observer).navigate(
                                        WayChosenDirections(event.authWay.name, event.phoneNumber))
                                }
                                is AuthenticationEvent.WayRequested -> {
                                    (findNavControllerSafely(R.id.authenticationFragment) ?: return@Observer).navigate(
                                        WayRequestedDirections(event.authWay.name, event.phoneNumber))
                                }
                            }
                        }
                        is PagingResult.Failure -> {
                            loadingDialog?.dismiss()
                            // The title is built from the failure cause's message, which may be
                            // null, and the body from the result itself; the Close button only
                            // dismisses the dialog.
                            showMessageDialog(
                                context = requireContext(),
                                title = getErrorTitle(requireContext(), it.cause?.message),
                                message = it.getErrorMessage(requireContext()),
                                positiveButtonText = context?.resources?.getString(R.string.CLOSE),
                                positiveButtonClick = { dialog -> dialog.dismiss() }
                            )
                        }
                        else -> {}
                    }
                })
        }
    }

    override fun onDestroy() {
        // The toast is cancelled when the fragment itself is destroyed, not when its view is, so a
        // toast can outlive the view.
        noConnectionToast?.cancel()

        super.onDestroy()
    }

    override fun getLayoutId(): Int = R.layout.fragment_authentication

    override fun bindVariables() {}

    override fun createViewModel(binding: AuthenticationBinding?): AuthenticationFragmentVM {
        // Scoping the view model to this fragment through the injected factory keeps it and its
        // auth state across view recreation.
        return ViewModelProvider(this, viewModelFactory).get(AuthenticationFragmentVM::class.java)
    }

    companion object {
        /**
         * Used as the x offset when scrolling the form.
         */
        const val DEFAULT_VALUE = 0
    }
}
