package app.mapping;

import history.HistoryRecord;

import json.JsonKey;

import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.AccountingTypeEnum;
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.OperationTypeEnum;

/**
 * Transaction history entry read from JSON; each field name comes from its JsonKey annotation, not
 * the Java name.
 */
public final class TransactionModel extends HistoryRecord {
    @JsonKey("comment")
    private String comment;
    @JsonKey("accounting_type")
    private AccountingTypeEnum accountingType;
    @JsonKey("operation_type")
    private OperationTypeEnum operationType;
    @JsonKey("amount")
    private long amount;

    public final OperationTypeEnum getOperationType() {
        return this.operationType;
    }
}
