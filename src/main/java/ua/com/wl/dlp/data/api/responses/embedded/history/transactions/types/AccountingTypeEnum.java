/*
 * Marks a balance change's direction; history rows derive EXPENSE from a negative amount.
 */
package ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types;

/**
 * Whether a balance change adds bonuses or spends them, as the server names it in accounting_type.
 */
public enum AccountingTypeEnum {
    INCOME,
    EXPENSE
}
