package options

import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback

/** A choice of the operator's call the checkout offers, with the title its dialog shows. */
data class OperatorCallbackOption(val title: String, val callback: PreOrderOperatorCallback) {
    /** The choice, as the selection listener reads it. */
    val value: PreOrderOperatorCallback get() = callback
}
