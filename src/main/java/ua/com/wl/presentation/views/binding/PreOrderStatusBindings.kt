/*
 * Styles a pre-order status label: each known status gets its own string, a drawable at the start
 * and a colored background. Three separate `when` blocks map the same status, so a new enum value
 * must be added to all three. Otherwise it falls to null text, no icon and no background.
 */
package ua.com.wl.presentation.views.binding

import android.annotation.SuppressLint
import androidx.databinding.BindingAdapter
import com.google.android.material.textview.MaterialTextView
import util.CoroutineUtils
import io.uployal.pro.R
import preorder.PreOrder
import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.PreOrderStatusEnum
import androidx.appcompat.content.res.AppCompatResources as ResourceUtils

@SuppressLint("SetTextI18n")
object PreOrderStatusBindings {

    @JvmStatic
    @BindingAdapter(value = ["mdPreOrderStatus"], requireAll = true)
    fun setPreOrderStatus(view: MaterialTextView, preOrder: PreOrder?) {
        // A null pre-order or an unlisted status sets the text to null and clears the label.
        view.text = with(view.context) {
            when (preOrder?.status) {
                PreOrderStatusEnum.OPENED -> getString(R.string.OPENED)
                PreOrderStatusEnum.REJECTED -> getString(R.string.REJECTED)
                PreOrderStatusEnum.CONFIRMED -> getString(R.string.CONFIRMED)
                PreOrderStatusEnum.PROCESSED -> getString(R.string.PROCESSED)
                PreOrderStatusEnum.IN_DELIVERY -> getString(R.string.IN_DELIVERY)
                PreOrderStatusEnum.CLOSED -> getString(R.string.CLOSED)
                else -> null
            }
        }
        // Only the left slot is filled, and the top, right and bottom slots are cleared. Intrinsic
        // bounds keep the drawable at its own size.
        view.setCompoundDrawablesWithIntrinsicBounds(
            when (preOrder?.status) {
                PreOrderStatusEnum.OPENED -> ResourceUtils.getDrawable(view.context, R.drawable.ic_status_opened)
                PreOrderStatusEnum.REJECTED -> ResourceUtils.getDrawable(view.context, R.drawable.ic_status_rejected)
                PreOrderStatusEnum.CONFIRMED -> ResourceUtils.getDrawable(view.context, R.drawable.ic_status_confirmed)
                PreOrderStatusEnum.PROCESSED -> ResourceUtils.getDrawable(view.context, R.drawable.ic_status_processed)
                PreOrderStatusEnum.IN_DELIVERY -> ResourceUtils.getDrawable(view.context, R.drawable.ic_status_in_delivery)
                PreOrderStatusEnum.CLOSED -> ResourceUtils.getDrawable(view.context, R.drawable.ic_status_closed)
                else -> null
            }, null, null, null
        )
        // The background comes from CoroutineUtils.colorDrawable with the status's color resource.
        // For null or unlisted statuses the background is removed entirely.
        view.background = when (preOrder?.status) {
            PreOrderStatusEnum.OPENED -> CoroutineUtils.colorDrawable(view.context, R.color.color_pre_order_status_opened)
            PreOrderStatusEnum.REJECTED -> CoroutineUtils.colorDrawable(view.context, R.color.color_pre_order_status_rejected)
            PreOrderStatusEnum.CONFIRMED -> CoroutineUtils.colorDrawable(view.context, R.color.color_pre_order_status_confirmed)
            PreOrderStatusEnum.PROCESSED -> CoroutineUtils.colorDrawable(view.context, R.color.color_pre_order_status_processed)
            PreOrderStatusEnum.IN_DELIVERY -> CoroutineUtils.colorDrawable(view.context, R.color.color_pre_order_status_in_delivery)
            PreOrderStatusEnum.CLOSED -> CoroutineUtils.colorDrawable(view.context, R.color.color_pre_order_status_closed)
            else -> null
        }
    }
}
