/*
 * Shows a news article through Compose and lets the user collect bonuses from it. createViewModel
 * hands the navigation argument to the view model factory in a bundle. Content asks for collection
 * by writing to the view model's stateFlow, and onViewCreated reacts to the resulting side state
 * with dialogs. The errorDialog field holds whichever dialog is showing, so each branch dismisses
 * it before showing the next.
 */
package ua.com.wl.presentation.screens.article

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import annotations.Screen
import errors.getErrorResourceText as errorMessage
import app.di.factories.ViewModelFactories
import io.uployal.pro.R
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.ScreenDelegate
import app.menu.toolbarContent
import paging.PagingResult
import toast.showToast as makeToast
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.utils.showMessageDialog
import ua.com.wl.utils.showProgressDialog
import ua.com.wl.presentation.screens.article.ArticleState as State

@Screen
class ArticleFragment : ComposeFragment<ArticleFragmentVM>(), ContainerHolder, ScreenDelegate {

    private val args by navArgs<ArticleFragmentArgs>()

    private var toast: Toast? = null

    private var errorDialog: AlertDialog? = null

    /**
     * Must be assigned before createViewModel runs; reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactories: ViewModelFactories

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel?.uiState?.observe(viewLifecycleOwner) {
            // Only side-effect results are handled here; any other paging result is ignored by
            // this observer.
            if (it is PagingResult.SideEffectState<*, *>) {
                when (val sideState = it.sideState) {
                    is CollectState.Idle -> {
                        errorDialog?.dismiss()
                        // The progress dialog is kept in errorDialog so that the BonusesCollected
                        // branch can dismiss it when the request finishes.
                        errorDialog = requireContext().showProgressDialog()
                    }

                    is CollectState.BonusesCollected -> {
                        if (sideState.isSuccess) {
                            errorDialog?.dismiss()
                        } else {
                            // Turns the failure into localized text through getErrorResourceText.
                            val errorMessage = errorMessage(requireContext(), sideState.error)

                            errorDialog?.dismiss()
                            errorDialog = requireContext()
                                .showMessageDialog(
                                    title = getString(R.string.API_ERROR),
                                    message = errorMessage,
                                    positiveButtonText = getString(R.string.CLOSE),
                                    positiveClickListener = {
                                        dismiss()
                                    }
                                )
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun Content() {
        // With no view model nothing is drawn.
        val viewModel = viewModel ?: return

        ArticleScreen(
            viewModel = viewModel,
            actionBonusesCollect = {
                if (viewModel.networkStatus.value == true) {
                    // Collection is requested only when networkStatus is exactly true; a false or
                    // null value shows the no-connection toast instead.
                    viewModel.stateFlow.value = State.Default.INSTANCE
                } else {
                    val message = getString(R.string.NO_CONNECTION_DESCRIPTION)
                    // The previous toast is passed in and the returned one is stored, so onPause
                    // can cancel whichever toast is current.
                    toast = makeToast(toast, requireContext(), message)
                }
            }
        )
    }

    override fun createViewModel(): ArticleFragmentVM {
        val bundle = Bundle()
        // The factory receives the article id under the key "news_item_id".
        bundle.putInt("news_item_id", args.newsItemId)
        return ViewModelProvider(this, viewModelFactories.create(bundle))[ArticleFragmentVM::class.java]
    }

    override fun onPause() {
        // Cancels any visible toast so it does not stay on screen after the fragment is paused.
        toast?.cancel()

        super.onPause()
    }

    override fun getToolbarContent(): MenuItemConfig {
        return toolbarContent {
            iconRes {
                R.drawable.ic_nav_back
            }

            text {
                // The title comes from the current destination's label and is null when there is
                // no label.
                findNavController().currentDestination?.label?.toString()
            }

            clickListener {
                View.OnClickListener {
                    findNavController().navigateUp()
                }
            }
        }
    }
}
