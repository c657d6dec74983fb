/*
 * Decides where the app goes after launch: onboarding, authentication or MainActivity. On each
 * start, unless the navigation arguments say to skip the splash, it collects the view model's
 * network status. When online, it runs authentication, and the authState observer either starts a
 * consumer sync worker or moves on to the next screen. When offline, it fetches a profile instead.
 * splashJob and networkJob are shared between the lifecycle callbacks, and the dialog field holds
 * the one retry dialog that the worker observer may replace.
 */
package ua.com.wl.presentation.screens.auth.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import annotations.Screen
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import app.binding.ContentBinding
import io.uployal.pro.R
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import paging.PagingResult as RequestResult
import app.settings.ThemePreferences
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.workers.ConsumerSyncWorker
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.utils.showMessageDialog
import work.getErrorMessage
import work.getWorkInfoById
import work.isError
import work.isFailure

@Screen
class SplashFragment : BindingFragment<ContentBinding, SplashFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var configurator: Configurator

    @Inject
    lateinit var appPreferences: ThemePreferences

    val navArgsDelegate by navArgs<SplashFragmentArgs>()

    var splashJob: Job? = null

    private var networkJob: Job? = null

    var dialog: AlertDialog? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_splash

    override fun createViewModel(binding: ContentBinding?) =
        ViewModelProvider(this, viewModelFactory).get(SplashFragmentVM::class.java)

    override fun bindVariables() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is added here and cleared in onDestroyView, so the window only draws without
        // limits while this view exists.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        viewModel?.run {
            // Results are tied to viewLifecycleOwner, so they stop after the view is destroyed. A
            // failure whose cause has any other message does nothing, which leaves the user on the
            // splash screen.
            authState.asLiveData(viewModelContext).observe(viewLifecycleOwner) {
                when (it) {
                    is RequestResult.Success<*> -> observeWorker()
                    is RequestResult.Failure<*> -> {
                        // A failure without a cause or with a token error leads on to the next screen
                        val cause = it.cause
                        // The cause's message is matched exactly, so "ERROR_JWT_EXPIRED" navigates
                        // and "error_jwt_expired" does not.
                        if (cause == null || cause.message in listOf("ERROR_JWT_INVALID", "TOKEN_REQUIRED", "ERROR_JWT_EXPIRED")) {
                            navigateNext()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // When skipSplash is set, no network or authentication work is started.
        if (navArgsDelegate.skipSplash) {
            navigateNext()
        } else {
            networkJob = lifecycleScope.launch {
                // collectLatest cancels the previous status block, but jobs launched from it run
                // on their own, so the online branch cancels any earlier splashJob before it
                // authenticates.
                viewModel?.networkStatus?.collectLatest { isConnected ->
                    if (isConnected) {
                        splashJob?.cancel()
                        splashJob = lifecycleScope.launch {
                            viewModel?.authentication()
                        }
                    } else {
                        splashJob = lifecycleScope.launch {
                            // A non-null profile opens MainActivity through apply. A null result
                            // falls through the elvis to navigateNext.
                            viewModel?.fetchProfile()?.apply {
                                openMainActivity()
                            } ?: navigateNext()
                        }
                    }
                }
            }
        }
    }

    override fun onStop() {
        // The collection stops here and starts again fresh on the next onStart.
        networkJob?.cancel()
        networkJob = null
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    fun navigateNext() {
        // Onboarding is shown only when both the preference and the configurator property allow
        // it. Otherwise the authentication graph opens.
        if (appPreferences.isNeedToShowOnboarding() && configurator.getBooleanProperty("DLP_AUTH_SHOW_ONBOARDING", true)) {
            // Navigation happens only if a controller is returned for the splash destination.
            // Otherwise the call is silently skipped.
            findNavControllerSafely(R.id.splashFragment)?.navigate(
                ActionOnlyNavDirections(R.id.action_splashFragment_to_onboardingViewPagerFragment)
            )
        } else {
            findNavControllerSafely(R.id.splashFragment)?.navigate(
                ActionOnlyNavDirections(R.id.authentication)
            )
        }
    }

    fun observeWorker() {
        // Every call enqueues a new full sync. Pressing the dialog's refresh button therefore
        // enqueues again and adds another observer.
        val workRequestId = ConsumerSyncWorker.enqueue(context, ConsumerSyncWorker.WorkStep.ALL)
        with(requireContext().getWorkInfoById(workRequestId)) {
            observe(viewLifecycleOwner) {
                // Any finished state closes a dialog that is still showing, before the result is
                // handled.
                if (it?.state?.isFinished == true) dialog?.dismiss()
                // Null info or an error state goes straight to MainActivity. A failure shows a
                // retry dialog only when it carries a message.
                if (it == null || it.isError) {
                    openMainActivity()
                } else if (it.isFailure) {
                    it.getErrorMessage()?.let { error ->
                        dialog?.dismiss()
                        dialog = requireContext().showMessageDialog(
                            message = error,
                            positiveText = getString(R.string.REFRESH),
                            negativeText = getString(R.string.CLOSE),
                            negativeClick = { dialog -> dialog.dismiss() },
                            positiveClick = { observeWorker() }
                        )
                    }
                }
            }
        }
    }

    fun openMainActivity() {
        val activity = activity
        // The task's activities are finished first. The extras from the old launching intent are
        // still read and forwarded to MainActivity.
        activity?.finishAffinity()
        val extras = activity?.intent?.extras
        val intent = Intent(activity, MainActivity::class.java)
        extras?.let { intent.putExtras(it) }
        startActivity(intent)
    }
}
