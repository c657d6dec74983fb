/*
 * Builds and shows a bottom sheet that describes a shop's delivery or takeaway terms. It inflates
 * a data-bound layout and fills it from the shop's permissions: work schedule, delivery price
 * ranges, minimum order sum and accepted payment methods. Each block is hidden when its data is
 * absent, and the price and minimum blocks are also hidden for takeaway. Dismissing the sheet sets
 * the given LiveData to true so the caller can react.
 */
package ua.com.wl.utils

import jallalia.JallaLiaPaymentOption
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData as a0_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.assetpacks.c1_2
import app.shop.model.Shop
import app.shop.delivery.JallaLiaDeliveryPricesRange as DeliveryPriceItem
import app.binding.DeliveryBottomSheetBinding as DeliveryBottomSheetDialogBinding
import jallalia.PreOrderPaymentOptions
import io.uployal.pro.R
import java.util.Locale
import ua.com.wl.data.properties.Configurator
import ua.com.wl.presentation.screens.shop.DeliveryPriceAdapter
import ua.com.wl.presentation.screens.shop.WorkScheduleAdapter
import ua.com.wl.presentation.screens.social_project.bottom_sheet.DialogDismissClickListener

object ShellProfileFactory {
    fun showDeliveryBottomSheet(
        activity: FragmentActivity,
        configurator: Configurator,
        shop: Shop,
        isDelivery: Boolean,
        dismissedState: a0_2<Boolean>
    ) {
        val bottomSheetDialog =
            BottomSheetDialog(activity)
        bottomSheetDialog.window?.requestFeature(1)
        with(
            DataBindingUtil.inflate<DeliveryBottomSheetDialogBinding>(
                LayoutInflater.from(
                    activity
                ), R.layout.delivery_bottom_sheet_dialog, null, false)!!
        ) {
            // Price ranges come from c1_2.b1 on the shop; an empty list hides the price block
            // below.
            val deliveryPrices: List<DeliveryPriceItem> = c1_2.b1(shop)
            val deliveryPriceAdapter = DeliveryPriceAdapter()
            val workScheduleAdapter = WorkScheduleAdapter(configurator)
            val deliveryOrMin = shop.permissions?.preOrderDeliveryMinimalAmount
            val paymentOptions = shop.permissions?.preOrderPaymentOptions
            // isDelivery picks which of the two option sets drives the payment block; with no
            // options, all three payment flags below are false.
            val preOrderPaymentOption: JallaLiaPaymentOption? =
                if (isDelivery) paymentOptions?.delivery else paymentOptions?.takeaway
            this.deliveryTypeTitle.setText(activity.getString(if (isDelivery) R.string.DELIVERY else R.string.TAKEAWAY))
            this.scheduleTip.setText(
                activity.getString(if (isDelivery) R.string.DELIVERY_SCHEDULE_TITLE else R.string.TAKEAWAY_SCHEDULE_TITLE)
            )
            // The schedule block shows only when the shop has a pre-order schedule, and that list
            // is passed to the adapter with false as its second argument.
            shop.permissions?.preOrderAvailableWorkSchedule?.let {
                this.workScheduleBlock.visibility = View.VISIBLE
                this.scheduleRecyclerView.adapter = workScheduleAdapter
                workScheduleAdapter.updateItems(it, false)
            } ?: kotlin.run {
                this.workScheduleBlock.visibility = View.GONE
            }
            // Price ranges show only for delivery and only when the list is non-empty; the block
            // that holds them is availablePaymentMethodBlock.
            if (deliveryPrices.isNotEmpty() && isDelivery) {
                this.availablePaymentMethodBlock.visibility = View.VISIBLE
                this.deliveryPricesRecyclerView.adapter = deliveryPriceAdapter
                deliveryPriceAdapter.updateItems(deliveryPrices, false)
            } else {
                this.availablePaymentMethodBlock.visibility = View.GONE
            }
            // The sum is formatted with Locale.US and two decimals, so if p.v returns 150.0, the
            // text holds "150.00" with a dot whatever the device locale, wrapped in the currency
            // and description strings.
            if (deliveryOrMin != null && isDelivery) {
                this.minimumCheckBlock.visibility = View.VISIBLE
                this.minimumCheckText.text = activity.getString(
                    R.string.MIN_ORDER_SUM_DESCRIPTION,
                    activity.getString(
                        R.string.currency,
                        String.format(Locale.US, "%.2f", com.google.android.play.core.appupdate.p.v(deliveryOrMin))
                    )
                )
            } else {
                this.minimumCheckBlock.visibility = View.GONE
            }
            val canPayCash = preOrderPaymentOption?.byCash == true
            val canPayByCard = preOrderPaymentOption?.byCard == true
            val canPayOnline = preOrderPaymentOption?.online == true
            // The block shows when at least one method is allowed, and each text then shows only
            // for its own flag; for example, cash and online set to true give two visible texts.
            if (canPayCash || canPayByCard || canPayOnline) {
                this.paymentMethodsBlock.visibility = View.VISIBLE
                this.shopOrderPaymentMethodCash.visibility = if (canPayCash) View.VISIBLE else View.GONE
                this.shopOrderPaymentMethodTerminal.visibility = if (canPayByCard) View.VISIBLE else View.GONE
                this.shopOrderPaymentMethodOnline.visibility = if (canPayOnline) View.VISIBLE else View.GONE
            } else {
                this.paymentMethodsBlock.visibility = View.GONE
            }
            // The closeButton alias below resolves to the title view, so this listener is attached
            // to the title.
            this.closeButton.setOnClickListener(DialogDismissClickListener(bottomSheetDialog, 1))
            bottomSheetDialog.setContentView(this.root)
        }
        bottomSheetDialog.show()
        // The listener is set after show(), and on dismissal it posts true through setValue, which
        // LiveData requires on the main thread.
        bottomSheetDialog.setOnDismissListener { dismissedState.m_2(true) }
    }
}

// The names this sheet calls: the shop's payment options for delivery and takeaway, the sheet's payment method texts,
// its close control (the binding holds no close button: its title closes it), LiveData's setValue.
private val PreOrderPaymentOptions.delivery get() = inDelivery
private val PreOrderPaymentOptions.takeaway get() = inTakeaway
private val DeliveryBottomSheetDialogBinding.shopOrderPaymentMethodCash get() = cashMethodText
private val DeliveryBottomSheetDialogBinding.shopOrderPaymentMethodTerminal get() = terminalMethodText
private val DeliveryBottomSheetDialogBinding.shopOrderPaymentMethodOnline get() = onlineMethodText
private val DeliveryBottomSheetDialogBinding.closeButton get() = deliveryTypeTitle
private fun <T> a0_2<T>.m_2(value: T) = setValue(value)
