/*
 * Turns a flat balance-history item into the transaction that a history row binds to. The
 * transaction extension matches the item's operation name against the enum constants by exact
 * name. It formats the absolute amount with BigDecimal, so -200 becomes "200" and 1500 stays
 * "1500" rather than "1.5E+3". The sign moves into accountingType: a negative amount is EXPENSE,
 * zero or more is INCOME. The nullable details extension lets placeholder rows bind without a null
 * check.
 */
package transactions

import balance.BalanceHistoryItem
import java.math.BigDecimal
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.AccountingTypeEnum
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.OperationTypeEnum

/**
 * The transaction a balance-history row shows. The history API gives flat items ([BalanceHistoryItem]: amount,
 * operation name, comment), so it is read from them: the operation as [OperationTypeEnum] (null for a name the enum
 * lacks), the amount without its sign (the sign is the item's [accountingType]), the comment. The items carry no
 * rank, donation, shop, order, news item, offer or cash amount, so those stay empty and the row shows the comment.
 */
data class TransactionDetails(
    val operationType: OperationTypeEnum?,
    val amount: String,
    val description: String?,
    val cashAmount: Double = 0.0,
    val rank: Named? = null,
    val donation: Named? = null,
    val shop: Named? = null,
    val order: Order? = null,
    val newsItem: Titled? = null,
    val offer: Titled? = null
) {
    /** The rank reward's rank (the rank screen opens at it). */
    val rankReward: Named? get() = rank

    /**
     * An id with an optional name, for the rank, donation or shop a row could link to; the history
     * mapping leaves these null.
     */
    data class Named(val id: Int, val name: String?)
    /**
     * A linked news item or offer, known only by its title.
     */
    data class Titled(val title: String?)
    /**
     * A linked order, known by its number, which may itself be missing.
     */
    data class Order(val number: Int?)
}

/** The item's transaction: its operation, unsigned amount (plain digits, no trailing zeros) and comment. */
val BalanceHistoryItem.transaction: TransactionDetails
    get() = TransactionDetails(
        OperationTypeEnum.values().firstOrNull { it.name == operationType },
        BigDecimal.valueOf(amount).abs().stripTrailingZeros().toPlainString(),
        description
    )

/** A negative amount is a spending, any other an accrual. */
val BalanceHistoryItem.accountingType: AccountingTypeEnum
    get() = if (amount < 0) AccountingTypeEnum.EXPENSE else AccountingTypeEnum.INCOME

/** The transaction of a row's item, which may be null (a placeholder): then no operation, amount 0, no comment. */
val BalanceHistoryItem?.details: TransactionDetails
    get() = this?.transaction ?: TransactionDetails(null, "0", null)
