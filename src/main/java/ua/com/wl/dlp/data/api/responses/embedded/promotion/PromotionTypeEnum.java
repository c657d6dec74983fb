package ua.com.wl.dlp.data.api.responses.embedded.promotion;

import ga.b_2;

public enum PromotionTypeEnum {
    @b_2("OFFER_DISCOUNT") OFFER_DISCOUNT("OFFER_DISCOUNT"),
    @b_2("OFFER_CASH_BACK") OFFER_CASH_BACK("OFFER_CASH_BACK"),

    @b_2("RECEIPT_DISCOUNT") RECEIPT_DISCOUNT("RECEIPT_DISCOUNT"),
    @b_2("RECEIPT_CASH_BACK") RECEIPT_CASH_BACK("RECEIPT_CASH_BACK"),

    @b_2("CATEGORY_DISCOUNT") CATEGORY_DISCOUNT("CATEGORY_DISCOUNT"),
    @b_2("CATEGORY_CASH_BACK") CATEGORY_CASH_BACK("CATEGORY_CASH_BACK"),

    @b_2("CATEGORY_TREE_DISCOUNT") CATEGORY_TREE_DISCOUNT("CATEGORY_TREE_DISCOUNT"),
    @b_2("CATEGORY_TREE_CASH_BACK") CATEGORY_TREE_CASH_BACK("CATEGORY_TREE_CASH_BACK"),

    @b_2("PRODUCT_CASH_BACK") PRODUCT_CASH_BACK("PRODUCT_CASH_BACK"),
    @b_2("PRODUCT_DISCOUNT") PRODUCT_DISCOUNT("PRODUCT_DISCOUNT");

    private final String value;

    PromotionTypeEnum(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
