/*
 * Renders the app's "other" menu as a Compose fragment and turns each menu tap into a navigation,
 * an external link or a sign-out. Most destinations pass through runIfLoggedIn, which reads the
 * flag that onViewCreated copies from the host activity's intent into the view model's isLoading.
 * When that flag is true, a login prompt appears instead of the destination. Sign-out happens in
 * two ways: with clearDatabase false from the register action and the login prompt, or with
 * clearDatabase true after the logout warning is confirmed.
 */
package ua.com.wl.presentation.screens.other

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import annotations.Screen
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.menu.ContainerHolder
import app.menu.StateListener
import app.menu.toolbarContent
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.utils.showMessageDialog

@Screen
class OtherFragment : ComposeFragment<OtherFragmentVM>(),
    ContainerHolder {

    /**
     * Set in onAttach when the host context implements StateListener, otherwise null.
     */
    private var hostListener: StateListener? = null
    /**
     * Holds the last logout warning, so a repeated tap dismisses the old dialog before the new one
     * is shown.
     */
    private var currentDialog: AlertDialog? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Composable
    override fun Content() {
        // While viewModel is null the screen renders nothing.
        val viewModel = viewModel ?: return
        OtherScreen(
            viewModel = viewModel,
            actionProfile = {
                runIfLoggedIn {
                    // The safe call skips navigation whenever findNavControllerSafely returns
                    // null; every other menu action follows the same pattern.
                    findNavControllerSafely(R.id.otherFragment)?.navigate(ActionOnlyNavDirections(R.id.profile))
                }
            },
            actionCity = {
                runIfLoggedIn {
                    findNavControllerSafely(R.id.otherFragment)?.navigate(
                        R.id.action_global_select_city,
                        bundleOf("nav_back_supported" to true, "only_update" to false)
                    )
                }
            },
            actionRegister = {
                lifecycleScope.launch {
                    // Signs out but keeps the local database, unlike the confirmed logout, which
                    // clears it.
                    viewModel.signOut(clearDatabase = false)
                }
            },
            actionNews = {
                findNavControllerSafely(R.id.otherFragment)?.navigate(NewsFeedArgs("city"))
            },
            actionMap = {
                runIfLoggedIn {
                    findNavControllerSafely(R.id.otherFragment)?.navigate(ActionOnlyNavDirections(R.id.action_global_establishments))
                }
            },
            actionBookings = {
                runIfLoggedIn {
                    findNavControllerSafely(R.id.otherFragment)?.navigate(ActionOnlyNavDirections(R.id.bookings))
                }
            },
            actionInviteFriends = {
                runIfLoggedIn {
                    findNavControllerSafely(R.id.otherFragment)?.navigate(ActionOnlyNavDirections(R.id.invite))
                }
            },
            actionSettings = {
                findNavControllerSafely(R.id.otherFragment)?.navigate(ActionOnlyNavDirections(R.id.settings))
            },
            actionFaq = {
                findNavControllerSafely(R.id.otherFragment)?.navigate(ActionOnlyNavDirections(R.id.faq))
            },
            actionFeedback = {
                runIfLoggedIn {
                    findNavControllerSafely(R.id.otherFragment)?.navigate(ActionOnlyNavDirections(R.id.feedback))
                }
            },
            actionPrivacyPolicy = {
                Uri.parse(getString(R.string.const_terms_link))?.let {
                    // Opens the terms link in whatever app handles ACTION_VIEW for that URI.
                    startActivity(Intent(Intent.ACTION_VIEW, it))
                }
            },
            actionAboutDeveloper = {
                findNavControllerSafely(R.id.otherFragment)?.navigate(ActionOnlyNavDirections(R.id.aboutDeveloper))
            },
            actionLogout = {
                handleSignOut(true)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no activity or intent, null is stored, which runIfLoggedIn treats like false
        // because it compares against true.
        viewModel?.isLoading?.value =
            activity?.intent?.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false)
    }

    // Runs the action, or offers to log in first when the flag is set
    private fun runIfLoggedIn(action: () -> Unit) {
        // Only an explicit true shows the prompt; false or null runs the action at once. For
        // example, launching with the extra set to true makes a Profile tap open this dialog and
        // never navigate.
        if (viewModel?.isLoading?.value == true) {
            requireContext().showMessageDialog(
                title = getString(R.string.ONLY_LOGINED_AVAILABLE),
                message = getString(R.string.LOGIN_TO_PROCEED),
                positiveButtonText = getString(R.string.LOGIN),
                negativeButtonText = getString(R.string.DECLINE),
                negativeClickListener = { dismiss() },
                positiveClickListener = { lifecycleScope.launch { viewModel?.signOut(clearDatabase = false) } }
            )
        } else action()
    }

    // With showWarning set, asks for confirmation before signing out
    private fun handleSignOut(showWarning: Boolean) {
        // The warning's positive button re-enters here with false, so the database-clearing
        // sign-out runs only after confirmation.
        if (!showWarning) {
            lifecycleScope.launch {
                viewModel?.signOut(clearDatabase = true)
            }
        } else {
            currentDialog?.dismiss()
            currentDialog = requireContext().showMessageDialog(
                title = getString(R.string.LOGOUT_WARNING_TITLE),
                message = getString(R.string.LOGOUT_WARNING_DESCRIPTION),
                positiveButtonText = getString(R.string.CONFIRM),
                negativeButtonText = getString(R.string.CLOSE),
                negativeClickListener = { dismiss() },
                positiveClickListener = { handleSignOut(false) }
            )
        }
    }

    /**
     * viewModelFactory must be injected before this runs; reading the lateinit property earlier
     * throws UninitializedPropertyAccessException.
     */
    override fun createViewModel(): OtherFragmentVM =
        ViewModelProvider(this, viewModelFactory)[OtherFragmentVM::class.java]

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostListener = context as? StateListener
    }

    override fun getToolbarContent() = toolbarContent {
        // titleRes receives the toolbar logo drawable and summaryRes the main menu resource.
        titleRes { R.drawable.ic_app_logo_toolbar }
        summaryRes { R.menu.menu_main }
    }
}
