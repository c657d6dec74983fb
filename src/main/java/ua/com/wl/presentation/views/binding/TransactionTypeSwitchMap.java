/*
 * Builds, once when the class is first used, two lookup tables that turn an enum constant's
 * ordinal into a fixed case number, and exposes them through two static accessors.
 * OperationTypeEnum constants receive 1 to 30 in the order they are listed below, and
 * AccountingTypeEnum constants receive 1 and 2. Any constant not listed keeps 0, and callers can
 * switch on the returned number instead of on the constant.
 */
package ua.com.wl.presentation.views.binding;

import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.AccountingTypeEnum;
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.OperationTypeEnum;

public final class TransactionTypeSwitchMap {
    /**
     * Indexed by OperationTypeEnum ordinal; values run from 0 to 30.
     */
    public static final int[] $SwitchMap$ua$com$wl$dlp$data$api$responses$embedded$history$transactions$types$OperationTypeEnum;
    /**
     * Indexed by AccountingTypeEnum ordinal; values are 0, 1 or 2.
     */
    public static final int[] $SwitchMap$ua$com$wl$dlp$data$api$responses$embedded$history$transactions$types$AccountingTypeEnum;
    
    static {
        // Sizing by values().length gives every constant a slot, so any ordinal is a valid index
        // and unlisted constants read as the default 0.
        int[] operationTypes = new int[OperationTypeEnum.values().length];
        // Each assignment has its own try, so a constant missing from the enum at run time throws
        // NoSuchFieldError only for its own slot, and the remaining assignments still run.
        try {
            operationTypes[OperationTypeEnum.RANK_REWARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers follow the listing order, not the enum's ordinals: DONATION gets 2
            // whatever its position in OperationTypeEnum.
            operationTypes[OperationTypeEnum.DONATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.SHOP_REWARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.BIRTHDAY_REWARD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.SYSTEM_GIFT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.PAYMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.REF_SYS_SHOP_FOLLOWER_REWARD.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.NEWS_ITEM_VIEW.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.OFFER_VIEW.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.OFFER_SHARE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.NEWS_ITEM_SHARE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.CASH_BACK.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.CANCELLATION.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.CASH_CHANGE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.REGISTRATION.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.PROVIDE_PERSONAL_FIRST_NAME.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.PROVIDE_PERSONAL_PATRONYMIC.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.PROVIDE_PERSONAL_FAMILY_NAME.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.PROVIDE_PERSONAL_EMAIL.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.PROVIDE_PERSONAL_PHONE.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.PROVIDE_PERSONAL_ADDRESS.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.PROVIDE_PERSONAL_BIRTH_DATE.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.PROVIDE_PERSONAL_IS_MARRIED.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.PROVIDE_PERSONAL_GENDER.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.REF_SYS_LEADER_REWARD.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.REF_SYS_LEADER_REGULAR_REWARD.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.REF_SYS_FOLLOWER_REWARD.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.IN_SYSTEM.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.REFILL.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeEnum.BUSINESS_REWARD.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after all thirty entries are written, so it is never seen as
        // a partly filled table.
        $SwitchMap$ua$com$wl$dlp$data$api$responses$embedded$history$transactions$types$OperationTypeEnum = operationTypes;
        // The accounting table uses the same sizing and the same per-entry try as the operation
        // table.
        int[] accountingTypes = new int[AccountingTypeEnum.values().length];
        try {
            accountingTypes[AccountingTypeEnum.INCOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            accountingTypes[AccountingTypeEnum.EXPENSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ua$com$wl$dlp$data$api$responses$embedded$history$transactions$types$AccountingTypeEnum = accountingTypes;
    }
    
    public TransactionTypeSwitchMap() {
        super();
    }

    /** The case number of [type] (0 for a constant without a case). */
    public static int getOperationTypeCases(OperationTypeEnum type) {
        // A null type throws NullPointerException from ordinal(). For example, PAYMENT returns 6
        // and CASH_BACK returns 12.
        return $SwitchMap$ua$com$wl$dlp$data$api$responses$embedded$history$transactions$types$OperationTypeEnum[type.ordinal()];
    }

    /** The case number of [type]: 1 INCOME, 2 EXPENSE. */
    public static int getAccountingTypeCases(AccountingTypeEnum type) {
        // As with the operation lookup, a null type throws NullPointerException before the table
        // is read.
        return $SwitchMap$ua$com$wl$dlp$data$api$responses$embedded$history$transactions$types$AccountingTypeEnum[type.ordinal()];
    }
}
