/*
 * Holds the same ten promotion kinds as PromotionTypeEnum, without Gson annotations. Each value
 * string equals the constant's name, so the two enums can be converted by name.
 */
package ua.com.wl.dlp.data.db.entities.embedded.promotion;

public enum PromotionType {
    OFFER_DISCOUNT("OFFER_DISCOUNT"),
    OFFER_CASH_BACK("OFFER_CASH_BACK"),

    RECEIPT_DISCOUNT("RECEIPT_DISCOUNT"),
    RECEIPT_CASH_BACK("RECEIPT_CASH_BACK"),

    CATEGORY_DISCOUNT("CATEGORY_DISCOUNT"),
    CATEGORY_CASH_BACK("CATEGORY_CASH_BACK"),

    CATEGORY_TREE_DISCOUNT("CATEGORY_TREE_DISCOUNT"),
    CATEGORY_TREE_CASH_BACK("CATEGORY_TREE_CASH_BACK"),

    PRODUCT_CASH_BACK("PRODUCT_CASH_BACK"),
    PRODUCT_DISCOUNT("PRODUCT_DISCOUNT");

    private final String value;

    PromotionType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
