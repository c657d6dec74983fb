/*
 * Binds one balance-history row: setVariable stores the BalanceHistoryItem and marks bit 0x1,
 * invalidateAll marks bit 0x2, and executeBindings reads and clears those bits under the lock.
 * Either bit rebuilds the text: TransactionTypeSwitchMap turns the transaction's operation type
 * into a switch index, and separate when tables on that index pick the title icon, the title text
 * and the details text, while the accounting type picks the amount's sign. Only bit 0x2 adds the
 * coin icon to the amount, since that icon does not depend on the item. No observable fields are
 * registered, so rebinds come only through these two calls.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import android.graphics.drawable.Drawable
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import balance.BalanceHistoryItem
import io.uployal.pro.R
import resources.DrawableResources
import transactions.TransactionDetails
import ua.com.wl.core.extensions.widgets.makeVisible
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.OperationTypeEnum
import ua.com.wl.presentation.views.binding.TransactionTypeSwitchMap
import utils.ToastUtils
import app.binding.TextViewBinding as BaseTransactionItemBinding
import transactions.accountingType
import transactions.transaction

class TransactionItemBinding private constructor(component: DataBindingComponent?,
                                                 overallView: View,
                                                 elements: Array<Any?>)
    : BaseTransactionItemBinding(component, overallView, elements[4] as MaterialTextView) {

    val transactionTitle = elements[1] as MaterialTextView
    val transactionAmount = elements[2] as MaterialTextView
    val transactionDetails = elements[3] as MaterialTextView
    /**
     * -1 keeps the row pending until init's invalidateAll sets it to 0x2.
     */
    var dirtyFlagStatus = -0x1L

    constructor(overallView: View, component: DataBindingComponent?) :
            this(component, overallView, mapBindings(component, overallView, 5, null, sViewsWithIds))

    init {
        (elements[0] as MaterialCardView).tag = null
        transactionTitle.tag = null
        transactionAmount.tag = null
        transactionDetails.tag = null
        overallView.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlagStatus != 0L
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // binding variable id of the history item
        if (8 == variableId) {
            // A null item is accepted; executeBindings then falls back to the consumer icon, the
            // unknown-operation title and hidden details.
            balanceHistoryItem = value as BalanceHistoryItem?
            synchronized(this) { dirtyFlagStatus = dirtyFlagStatus or 0x1L }
            notifyPropertyChanged(8)
            requestRebind()
            return true
        }
        return false
    }

    /**
     * The item is plain data with no observable registrations, so no field change ever requests a
     * rebind.
     */
    override fun onFieldChange(variableId: Int, ingredient: Any?, fieldId: Int) = false

    override fun invalidateAll() {
        // Assigned rather than OR-ed; 0x2 alone triggers both the text pass (mask 0x3) and the
        // coin icon.
        synchronized(this) { dirtyFlagStatus = 0x2L }
        requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlagSnapshot: Long
        synchronized(this) {
            dirtyFlagSnapshot = dirtyFlagStatus
            dirtyFlagStatus = 0x0L
        }

        var generalDataTransactionInfo: TransactionDetails? = null
        var operationTypeTransaction: OperationTypeEnum? = null
        // The transaction is read once here and reused by all three tables below; with a null item
        // both it and its operation type stay null.
        if (dirtyFlagSnapshot and 0x3L != 0L) {
            generalDataTransactionInfo = balanceHistoryItem?.transaction
            operationTypeTransaction = generalDataTransactionInfo?.operationType
        }

        if (dirtyFlagSnapshot and 0x3L != 0L) {
            val iconTransactionTitle: Int
            // the cases are the switch indexes of the operation type
            when (operationTypeTransaction?.let { TransactionTypeSwitchMap.getOperationTypeCases(it) } ?: -0x1) {
                1 -> iconTransactionTitle = R.drawable.ic_history_rank
                2 -> iconTransactionTitle = R.drawable.ic_history_donat
                3 -> iconTransactionTitle = R.drawable.ic_history_shop
                4 -> iconTransactionTitle = R.drawable.ic_history_gift
                5, 6, 7 -> iconTransactionTitle = R.drawable.ic_history_bonuses
                8, 9, 10, 11 -> iconTransactionTitle = R.drawable.ic_history_article
                12, 13, 14 -> iconTransactionTitle = R.drawable.ic_history_order
                else -> iconTransactionTitle = R.drawable.ic_history_consumer
            }
            // Only the start position gets a drawable; 0 for the others means no drawable there.
            transactionTitle.setCompoundDrawablesWithIntrinsicBounds(iconTransactionTitle, 0, 0, 0)

            transactionTitle.apply {
                text = context.run {
                    when (operationTypeTransaction?.let { TransactionTypeSwitchMap.getOperationTypeCases(it) } ?: -0x1) {
                        // The rank name may be null when the transaction has no rank; it is still
                        // passed as the format argument.
                        1 -> getString(R.string.RANK_REWARD_HISTORY_MOMENT, generalDataTransactionInfo?.rank?.name)
                        2 -> getString(R.string.DONATION)
                        3 -> getString(R.string.SHOP_REWARD)
                        4 -> getString(R.string.BIRTHDAY_REWARD)
                        5, 28 -> getString(R.string.SYSTEM_GIFT)
                        6 -> getString(R.string.PAYMENT)
                        7 -> getString(R.string.REFSYS_SHOP_FOLLOWER_REWARD)
                        8 -> getString(R.string.NEWS_ITEM_VIEW)
                        9 -> getString(R.string.OFFER_VIEW)
                        10 -> getString(R.string.OFFER_SHARE)
                        11 -> getString(R.string.NEWS_ITEM_SHARE)
                        12 -> getString(R.string.CASH_BACK)
                        13 -> getString(R.string.CANCELLATION)
                        14 -> getString(R.string.CASH_CHANGE)
                        15 -> getString(R.string.REGISTRATION)
                        16 -> getString(R.string.PROVIDE_PERSONAL_FIRST_NAME)
                        17 -> getString(R.string.PROVIDE_PERSONAL_PATRONYMIC)
                        18 -> getString(R.string.PROVIDE_PERSONAL_LAST_NAME)
                        19 -> getString(R.string.PROVIDE_PERSONAL_EMAIL)
                        20 -> getString(R.string.PROVIDE_PERSONAL_MOBILE_PHONE)
                        21 -> getString(R.string.PROVIDE_PERSONAL_ADDRESS)
                        22 -> getString(R.string.PROVIDE_PERSONAL_BIRTH_DATE)
                        23 -> getString(R.string.PROVIDE_PERSONAL_IS_MARRIED)
                        24 -> getString(R.string.PROVIDE_PERSONAL_GENDER)
                        25 -> getString(R.string.REFSYS_LEADER_REWARD)
                        26 -> getString(R.string.REFSYS_LEADER_REGULAR_REWARD)
                        27 -> getString(R.string.REFSYS_FOLLOWER_REWARD)
                        29 -> getString(R.string.REFILL)
                        30 -> getString(R.string.EXCLUSIVE_CASH_BACK)
                        else -> getString(R.string.transactions_history_text_operation_unknown)
                    }
                }
            }

            // The sign comes from the item's accounting type, not the operation type: index 1
            // gives "+", 2 gives "-", anything else an empty sign.
            val signAmount = when (balanceHistoryItem?.accountingType?.let { TransactionTypeSwitchMap.getAccountingTypeCases(it) } ?: -0x1) {
                1 -> "+"
                2 -> "-"
                else -> ""
            }

            // Sign and amount are always separated by a space, so an unsigned amount text starts
            // with one.
            transactionAmount.text = "$signAmount ${balanceHistoryItem?.transaction?.amount}"

            // A null transaction yields null details; for the listed indexes a missing linked
            // donation, shop, news item or offer leaves the builder empty, giving an empty string.
            val transactionMoreInfoString: String? = generalDataTransactionInfo?.let { transaction ->
                when (operationTypeTransaction?.let { TransactionTypeSwitchMap.getOperationTypeCases(it) } ?: -0x1) {
                    2 -> StringBuilder().apply {
                        transaction.donation?.let { append(it.name) }
                    }.toString()
                    3, 7 -> StringBuilder().apply {
                        transaction.shop?.let { append(it.name) }
                    }.toString()
                    // Indexes 6 and 12 always start with the ORDER label and a space, so their
                    // details are never empty even without an order.
                    6, 12 -> transactionDetails.context.run {
                        StringBuilder().apply {
                            append(getString(R.string.ORDER)); append(" ")
                            transaction.order?.let {
                                append(getString(R.string.ORDER_NUMBER, it.number))
                            }
                        }.toString()
                    }
                    8, 11 -> StringBuilder().apply {
                        transaction.newsItem?.let { append(it.title) }
                    }.toString()
                    9, 10 -> StringBuilder().apply {
                        transaction.offer?.let { append(it.title) }
                    }.toString()
                    14 -> transactionDetails.context.run {
                        StringBuilder().apply {
                            transaction.order?.let {
                                append(getString(R.string.ORDER_NUMBER, it.number))
                            }
                            // The cash amount is converted to Float before formatting, next to the
                            // transaction amount; the order number, when present, comes first with
                            // no separator.
                            append(getString(R.string.CASH_CHANGE_HISTORY_MOMENT_DESCRIPTION_FORMAT,
                                    transaction.cashAmount.toFloat(), transaction.amount))
                        }.toString()
                    }
                    else -> transaction.description
                }
            }

            // Both null and empty hide the view; INVISIBLE keeps its space in the row, unlike
            // GONE.
            if (transactionMoreInfoString.isNullOrEmpty()) {
                transactionDetails.visibility = View.INVISIBLE
            } else {
                transactionDetails.text = transactionMoreInfoString
                // The view may have been made INVISIBLE by a previous bind, so visibility is
                // restored along with the text.
                transactionDetails.makeVisible()
            }
        }

        if (dirtyFlagSnapshot and 0x2L != 0L) {
            // The coin icon gets its width and height from unit_dp_16 in pixels, and is set only
            // on a full invalidation because it is the same for every item.
            ToastUtils.setDrawableStart(transactionAmount,
                    DrawableResources.getDrawable(transactionAmount.context, R.drawable.ic_coins),
                    transactionAmount.resources.getDimension(R.dimen.unit_dp_16),
                    transactionAmount.resources.getDimension(R.dimen.unit_dp_16), 3)
        }
    }

    companion object {

        /**
         * Only the time view is found by id, into slot 4; slots 0 to 3 come from the layout's
         * binding tags, which init clears.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.time, 0x4)
        }
    }
}

/** The row's item, held in the base's [TextViewBinding.mItem]. */
private var BaseTransactionItemBinding.balanceHistoryItem: BalanceHistoryItem?
    get() = mItem
    set(value) { mItem = value }

/** [drawable] sized [width] x [height] at the start of [view]'s text (the last argument is not read). */
@Suppress("UNUSED_PARAMETER")
private fun ToastUtils.setDrawableStart(view: TextView, drawable: Drawable?, width: Float, height: Float, flags: Int) =
    setDrawable(view, drawable, width, height, 0)
