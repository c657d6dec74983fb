package ua.com.wl.presentation.screens.cart.ordering

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.google.android.play.core.appupdate.p
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.core.extensions.widgets.textFlow
import ua.com.wl.utils.showBindingDialog
import ua.com.wl.utils.showMessageDialog
import app.binding.OrderingBinding
import annotations.Screen
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.ScreenDelegate
import app.menu.StateListener
import app.menu.createMenuItem
import io.uployal.pro.R
import overlay.OverlayEvent
import paging.PagingResult
import options.PaymentTypeOptions
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Screen
class OrderingFragment : BindingFragment<OrderingBinding, OrderingFragmentVM>(),
    ContainerHolder, ScreenDelegate {
    var stateListener: StateListener? = null
    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED. Only RESULT_OK marks the payment done; a cancelled or
     * failed result leaves the screen as it is.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel?.sendUiEvent(OrderingUiEvent.PaymentCompleted)
                // The view model is told about the payment first, then the confirmation dialog
                // replaces any open dialog.
                preOrderCreated()
            }
        }

    /**
     * Holds at most one open dialog; each new dialog overwrites this reference, so the previous
     * one is dismissed first.
     */
    var dialog: AlertDialog? = null

    lateinit var viewModelFactory: ViewModelFactory

    /** The app's settings, which the configurator's click reads (set by the screen's injector). */
    lateinit var configurator: ua.com.wl.data.properties.Configurator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // exposes this fragment to the layout as binding variable 3
        binding?.setVariable(3, this)
        checkPaymentMethodValue()
        binding?.titleTextView?.visibility = View.GONE
        // The base's paymentRadioGroup is the layout's date and time group (data_time_group): nothing is checked
        // until the user chooses "As soon as possible" or "At a date and time".
        binding?.paymentRadioGroup?.setOnCheckedChangeListener(RadioVisibilityListener(this))
        // Any tap on the form or edit of a plain text field clears the current view model state
        // through DismissState.
        binding?.titleTextView?.clicks(scope = lifecycleScope) {
            viewModel?.sendUiEvent(DismissState())
        }
        binding?.detailsLayout?.clicks(scope = lifecycleScope) {
            viewModel?.sendUiEvent(DismissState())
        }
        binding?.addressLayout?.clicks(scope = lifecycleScope) {
            viewModel?.sendUiEvent(DismissState())
        }
        binding?.deliveryLayout?.clicks(scope = lifecycleScope) {
            viewModel?.sendUiEvent(DismissState())
        }
        binding?.confirmButton?.clicks(scope = lifecycleScope) {
            viewModel?.sendUiEvent(DismissState())
            viewModel?.createPreOrder()
        }
        lifecycleScope.launch {
            binding?.commentEditText?.textFlow()
                ?.collect { viewModel?.sendUiEvent(DismissState()) }
        }
        lifecycleScope.launch {
            binding?.customerNameEditText?.textFlow()
                ?.collect { viewModel?.sendUiEvent(DismissState()) }
        }
        lifecycleScope.launch {
            binding?.customerEMailEditText?.textFlow()
                ?.collect { viewModel?.sendUiEvent(DismissState()) }
        }
        // Each collector runs in its own coroutine because collect suspends until the flow ends;
        // sharing one launch would block the fields after it.
        lifecycleScope.launch {
            binding?.nameEditText?.textFlow()
                ?.collect { viewModel?.sendUiEvent(OrderingUiEvent.IntercomCode(p.z(it))) }
        }
        lifecycleScope.launch {
            binding?.cityEditText?.textFlow()
                ?.collect { viewModel?.sendUiEvent(OrderingUiEvent.FloorNumber(p.z(it))) }
        }
        lifecycleScope.launch {
            binding?.houseEditText?.textFlow()
                ?.collect { viewModel?.sendUiEvent(OrderingUiEvent.OfficeNumber(p.z(it))) }
        }
        lifecycleScope.launch {
            binding?.flatEditText?.textFlow()
                ?.collect { viewModel?.sendUiEvent(OrderingUiEvent.TableNumber(p.z(it))) }
        }
        lifecycleScope.launch {
            binding?.customerPhoneEditText?.textFlow()
                ?.collect { viewModel?.sendUiEvent(DismissState()) }
        }
        attachListeners()
    }

    /**
     * The checkout's listeners, each on the view its name and body say: the way of getting the order on the order
     * type's edit icon, the operator's call on its row, the payment sheet on the payment type's arrow, the address,
     * house and change fields' collectors; then the view model's progress, refusals and errors through the result
     * observer.
     */
    private fun attachListeners() {
        val deliveryTypeClickListener = DeliveryTypeClickListener(this)
        binding?.editImageView?.clicks(lifecycleScope) { view -> deliveryTypeClickListener(view) }
        view?.findViewById<View>(R.id.operator_call_layout)?.setOnClickListener { attachListeners4() }
        binding?.removeImageView?.setOnClickListener { attachListeners5() }
        lifecycleScope.launch { attachListeners7() }
        lifecycleScope.launch { attachListeners8() }
        lifecycleScope.launch { StreetInputListener(this@OrderingFragment)() }
        lifecycleScope.launch { FlatInputListener(this@OrderingFragment)() }
        lifecycleScope.launch { observeHouseEntranceInput() }
        observeOrderingResult()
    }

    /**
     * The view model's overlay as the observer's progress, its refusals and errors as an alert and a failure, and its
     * next step after a pre-order is placed as the created result. The view model hides its overlay last, after the
     * result, so a result is posted to come after it.
     */
    private fun observeOrderingResult() {
        val viewModel = viewModel ?: return
        val observer = OrderingResultObserver(this)
        val result = { value: PagingResult<OrderingEvent> -> view?.post { observer(value) } }
        lifecycleScope.launch {
            viewModel.uiEventInterlayer.events.collect { event ->
                when {
                    event is UiEventInterlayer.Overlay && (event.title != null || event.message != null) ->
                        result(PagingResult.Success(OrderingEvent.Alert(event.title, event.message)))
                    event is UiEventInterlayer.Overlay && event.event == OverlayEvent.SHOW -> observer(PagingResult.Loading())
                    event is UiEventInterlayer.Overlay -> observer(PagingResult.IdleResult)
                    event is UiEventInterlayer.Error -> result(PagingResult.Failure(event.error))
                }
            }
        }
        lifecycleScope.launch {
            viewModel.navigator.commands.collect { command ->
                if (command is Navigator.Command.Orders || command is Navigator.Command.DeliveryOrder) result(PagingResult.Success(null))
            }
        }
    }

    /** "As soon as possible": the soonest time the shop takes, as the chosen date and time. */
    suspend fun onFastestTimeSelected() {
        val soonest = viewModel?.soonestTime() ?: return
        DateTimeSelectedListener(this)(soonest.format("yyyy-MM-dd"), soonest.format("HH:mm"))
    }

    /**
     * "At a date and time": Android's date picker, then its time picker, each starting at the soonest time the shop
     * takes (no earlier day is offered); the choice as the chosen date and time.
     */
    suspend fun onDateTimeSelected() {
        val soonest = viewModel?.soonestTime() ?: return
        val context = context ?: return
        DatePickerDialog(context, { _, year, month, day ->
            TimePickerDialog(context, { _, hour, minute ->
                val chosen = Calendar.getInstance().apply { clear(); set(year, month, day, hour, minute) }
                DateTimeSelectedListener(this)(chosen.format("yyyy-MM-dd"), chosen.format("HH:mm"))
            }, soonest.get(Calendar.HOUR_OF_DAY), soonest.get(Calendar.MINUTE), true).show()
        }, soonest.get(Calendar.YEAR), soonest.get(Calendar.MONTH), soonest.get(Calendar.DAY_OF_MONTH))
            .apply { datePicker.minDate = soonest.timeInMillis }
            .show()
    }

    /**
     * The payment method the payment sheet starts at (the one chosen, else the first the shop takes; cash when it names
     * none) is the chosen one: a pre-order can't be sent without one.
     */
    private fun checkPaymentMethodValue() {
        lifecycleScope.launch {
            val shop = viewModel?.fetchShop() ?: return@launch
            val (index, options) = PaymentTypeOptions.fromShop(shop, requireContext())
            viewModel?.sendUiEvent(OrderingUiEvent.PaymentMethodChanged(options[index].value))
        }
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement StateListener, so the home-as-up call then
        // does nothing.
        stateListener = context as? StateListener
    }

    override fun getToolbarContent(): MenuItemConfig = createMenuItem {
        drawableId { R.drawable.ic_cart }
        titleId { R.string.ordering_title }
        summaryRes = ClearMenuResource()
        clickListener { View.OnClickListener { activity?.finish() } }
        stateListener?.setHomeAsUpIndicator()
        // The toolbar sub-item always opens the confirmation first; cancellation happens only from
        // the dialog's confirm button.
        selectedListener = ClearMenuItemListener(this@OrderingFragment)
    }

    /**
     * true shows the confirmation dialog, false performs the cancellation. The dialog's confirm
     * button calls back with false, so the cancellation never runs without that step.
     */
    fun cancelPreOrder(isCancelPreOrder: Boolean) {
        dismissDialog()
        if (isCancelPreOrder) {
            dismissDialog()
            showMessageDialog(
                context = requireContext(),
                dialogMessage = getString(R.string.REMOVE_CART_INFO_CONFIRM),
                rightButtonName = getString(R.string.CLOSE),
                leftButtonName = getString(R.string.CONFIRM),
                onRightButtonClicked = { },
                onLeftButtonClicked = { cancelPreOrder(false) }
            ).apply { dialog = this }
        } else {
            // Removing "data_string" from the activity intent keeps the cancelled pre-order from
            // being read again from that intent.
            activity?.intent?.removeExtra("data_string")
            viewModel?.sendUiEvent(OrderingUiEvent.CancelPreOrder)
        }
    }

    fun preOrderCreated() {
        dismissDialog()
        showBindingDialog(
            context = requireContext(),
            viewId = R.layout.dialog_ordering_created,
            rightButtonName = getString(R.string.CLOSE),
            onLeftButtonClicked = { dismissDialog() },
            onRightButtonClicked = { dismissDialog() },
            onLinkClickListener = { dismissDialog() }
        ).apply { dialog = this }
    }

    override fun getLayoutId(): Int = R.layout.fragment_ordering
    /**
     * Returning Unit keeps view setup in onViewCreated.
     */
    override fun bindVariables() = Unit

    override fun createViewModel(binding: OrderingBinding?): OrderingFragmentVM =
        androidx.lifecycle.ViewModelProvider(this, viewModelFactory)[OrderingFragmentVM::class.java]

    /** The toolbar's title, a string resource, as its text (the builder's titleRes is the host's logo drawable). */
    private fun MenuItemConfig.Builder.titleId(init: () -> Int) = text { getString(init()) }
}

// The names this screen calls: a tap or an edit dismisses the form's state; the toolbar's builder under its names
// (the sub-item, the cancellation, is the menu item's selection); the host shows the up arrow as the home item's state; the message
// and binding dialogs by their button names (the right button closes, the left confirms).
@Suppress("FunctionName")
private fun DismissState(): OrderingField = OrderingField.Dismissed
private fun MenuItemConfig.Builder.drawableId(init: () -> Int) = iconRes(init)
private fun StateListener.setHomeAsUpIndicator() = onStateChanged(android.R.id.home, false)
private fun showMessageDialog(
    context: Context,
    dialogMessage: String,
    rightButtonName: String,
    leftButtonName: String,
    onRightButtonClicked: () -> Unit,
    onLeftButtonClicked: () -> Unit
): AlertDialog = context.showMessageDialog(
    message = dialogMessage,
    positiveButtonText = leftButtonName,
    negativeButtonText = rightButtonName,
    negativeClickListener = { onRightButtonClicked(); dismiss() },
    positiveClickListener = { onLeftButtonClicked() },
)
private fun showBindingDialog(
    context: Context,
    viewId: Int,
    rightButtonName: String,
    onLeftButtonClicked: () -> Unit,
    onRightButtonClicked: () -> Unit,
    onLinkClickListener: () -> Unit
): AlertDialog = context.showBindingDialog(
    viewId,
    positiveButtonText = rightButtonName,
    negativeClickListener = { onLeftButtonClicked() },
    positiveClickListener = { onRightButtonClicked() },
)
/** The calendar's date or time as the pre-order's params take them ("yyyy-MM-dd", "HH:mm"). */
private fun Calendar.format(pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(time)
// The customer's fields under the base's names for them.
private val OrderingBinding.customerNameEditText get() = nameEditText
private val OrderingBinding.customerEMailEditText get() = emailEditText
private val OrderingBinding.customerPhoneEditText get() = phoneEditText
