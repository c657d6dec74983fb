/*
 * Holds three payment-method flags mapped by Gson from the JSON keys cash, card and online, and
 * compares by value over all three. No constructor or setter here assigns the fields, so each flag
 * stays false unless deserialization sets it.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public final class PaymentOptions {

    @SerializedName("cash")
    private boolean byCash;
    @SerializedName("card")
    private boolean byCard;
    @SerializedName("online")
    private boolean online;

    public final boolean getByCard() {
        return this.byCard;
    }

    public final boolean getByCash() {
        return this.byCash;
    }

    public final boolean getOnline() {
        return this.online;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentOptions)) {
            return false;
        }
        PaymentOptions paymentOptions = (PaymentOptions) other;
        if (this.byCash != paymentOptions.byCash || this.byCard != paymentOptions.byCard || this.online != paymentOptions.online) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Follows the 31-multiplier pattern with each flag as 0 or 1, giving (cash * 31 + card) *
        // 31 + online. For example, cash true, card false and online true give (31 + 0) * 31 + 1 =
        // 962. onlineHash starts at 1 and is set to 0 only when online is false.
        boolean cash = this.byCash;
        int onlineHash = 1;
        int cashHash = cash ? 1 : 0;
        int partial = cashHash * 31;
        boolean card = this.byCard;
        int combined = (partial + (card ? 1 : 0)) * 31;
        boolean isOnline = this.online;
        if (!isOnline) {
            onlineHash = isOnline ? 1 : 0;
        }
        return combined + onlineHash;
    }

    @Override
    public final String toString() {
        return "ShopPaymentOptionDto(byCash=" + this.byCash + ", byCard=" + this.byCard + ", online=" + this.online + ")";
    }
}
