/*
 * Gson maps the comment, accounting_type, operation_type and amount JSON keys onto private fields
 * of a history record; only the operation type has a getter.
 */
package app.mapping;

import history.HistoryRecord;

import com.google.gson.annotations.SerializedName;

import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.AccountingTypeEnum;
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.OperationTypeEnum;

public final class TransactionModel extends HistoryRecord {
    @SerializedName("comment")
    private String comment;
    @SerializedName("accounting_type")
    private AccountingTypeEnum accountingType;
    @SerializedName("operation_type")
    private OperationTypeEnum operationType;
    @SerializedName("amount")
    private long amount;

    /**
     * Returns null when the JSON carried no operation_type.
     */
    public final OperationTypeEnum getOperationType() {
        return this.operationType;
    }
}
