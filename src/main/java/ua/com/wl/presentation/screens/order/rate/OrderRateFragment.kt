/*
 * Shows a dialog for rating an order. Each rating bar change goes into the view model's stateFlow,
 * and the submit button sets that flow to RatingState.Unrated.INSTANCE when the view model reports
 * a connection, or shows a toast when it does not. The fragment then watches uiState for an
 * OrderRated side state, closing the dialog on success or showing the error message on failure.
 * The view model comes from a factory given the rate id from navigation arguments and a starting
 * rating.
 */
package ua.com.wl.presentation.screens.order.rate

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import annotations.Screen
import ui.base.BaseBindingFragment
import app.binding.OrderRateBinding
import app.util.net.PageUrlParser.getErrorMessage
import app.di.factories.ViewModelFactories
import androidx.databinding.ViewDataBinding
import io.uployal.pro.R
import javax.inject.Inject
import paging.PagingResult
import toast.showToast as show
import ua.com.wl.core.extensions.lifecycle.fragmentScope
import ua.com.wl.core.extensions.widgets.clicks

@Screen
class OrderRateFragment : BaseBindingFragment<OrderRateBinding, OrderRateFragmentVM>() {

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    private val navArgsDelegate by navArgs<OrderRateFragmentArgs>()

    /**
     * Each show call is given the previous toast and its result is stored back here.
     */
    var toast: Toast? = null

    override fun getLayoutId(): Int = R.layout.fragment_order_rate

    override fun createViewModel(binding: ViewDataBinding?): OrderRateFragmentVM {
        val factory = viewModelFactories.create(Bundle().apply {
            putInt("rate_id", navArgsDelegate.rateId)
            // The rating chosen on the orders list, if any, which the sheet opens with.
            putInt("rating", arguments?.getInt("rating") ?: 0)
        })
        return ViewModelProvider(this, factory).get(OrderRateFragmentVM::class.java)
    }

    override fun setupViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each change replaces the flow's value, so only the latest rating is held until submit
        // overwrites it.
        binding?.ratingView?.setOnRatingChangeListener { rating ->
            viewModel?.stateFlow?.value = RatingState.Rating(rating)
        }
        // A null view model or an unknown connection value counts as offline and shows the
        // no-connection toast.
        binding?.submitButton?.clicks(1000L * 2, lfOwnerScope = fragmentScope) { _, _ ->
            if (viewModel?.networkConnected?.value == true) viewModel?.stateFlow?.value = RatingState.Unrated.INSTANCE
            else toast = show(toast, requireContext(), getString(R.string.NO_CONNECTION_DESCRIPTION))
        }
        viewModel?.uiState?.observe(viewLifecycleOwner) {
            // Only an OrderRated side state is handled; other results and side states, Idle
            // included, are ignored.
            if (it is PagingResult.SideEffectState<*, *>) {
                when (val state = it.sideState) {
                    is OrderRateState.OrderRated -> {
                        if (state.isSuccess) {
                            // Falls back when the state has already been saved
                            try {
                                dismiss()
                            } catch (e: Exception) {
                                dismissAllowingStateLoss()
                            }
                        } else {
                            toast = show(toast, requireContext(),
                                    getErrorMessage(requireContext(), state.throwable))
                        }
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog.apply {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            // Android requires requestFeature before content is set, so it runs here while the
            // dialog is created.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setOnShowListener(RateSheetShowListener())
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
