package ua.com.wl.dlp.data.store.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class BusinessInfo extends GeneratedMessageLite<BusinessInfo, BusinessInfo.Builder> implements MessageLiteOrBuilder {
    public static final int ADDRESS_FIELD_NUMBER = 4;
    public static final int APPLICATIONLINK_FIELD_NUMBER = 7;
    public static final int CHARITY_FIELD_NUMBER = 11;
    public static final int COUPON_FIELD_NUMBER = 13;
    private static final BusinessInfo DEFAULT_INSTANCE;
    public static final int DELIVERYCONFIG_FIELD_NUMBER = 9;
    public static final int EMAIL_FIELD_NUMBER = 3;
    public static final int FEEDBACKEMAIL_FIELD_NUMBER = 6;
    public static final int HASTABLERESERVATION_FIELD_NUMBER = 8;
    public static final int HOMEPAGEURL_FIELD_NUMBER = 5;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser<BusinessInfo> PARSER;
    public static final int PHONE_FIELD_NUMBER = 2;
    public static final int PROMOTION_FIELD_NUMBER = 12;
    public static final int SAVETOGOOGLEPAY_FIELD_NUMBER = 10;
    private int id_ = 0;
    private String phone_ = "";
    private String email_ = "";
    private String address_ = "";
    private String homePageUrl_ = "";
    private String feedbackEmail_ = "";
    private String applicationLink_ = "";
    private boolean hasTableReservation_;
    private boolean deliveryConfig_;
    private boolean saveToGooglePay_;
    private boolean charity_;
    private boolean promotion_;
    private boolean coupon_;

    static {
        BusinessInfo businessInfo = new BusinessInfo();
        DEFAULT_INSTANCE = businessInfo;
        GeneratedMessageLite.registerDefaultInstance(BusinessInfo.class, businessInfo);
    }

    public static BusinessInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BusinessInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static BusinessInfo parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static void setAddress(BusinessInfo businessInfo, String value) {
        value.getClass();
        businessInfo.address_ = value;
    }

    public static void setApplicationLink(BusinessInfo businessInfo, String value) {
        value.getClass();
        businessInfo.applicationLink_ = value;
    }

    public static void setCharity(BusinessInfo businessInfo, boolean value) {
        businessInfo.charity_ = value;
    }

    public static void setCoupon(BusinessInfo businessInfo, boolean value) {
        businessInfo.coupon_ = value;
    }

    public static void setDeliveryConfig(BusinessInfo businessInfo, boolean value) {
        businessInfo.deliveryConfig_ = value;
    }

    public static void setEmail(BusinessInfo businessInfo, String value) {
        value.getClass();
        businessInfo.email_ = value;
    }

    public static void setFeedbackEmail(BusinessInfo businessInfo, String value) {
        value.getClass();
        businessInfo.feedbackEmail_ = value;
    }

    public static void setHasTableReservation(BusinessInfo businessInfo, boolean value) {
        businessInfo.hasTableReservation_ = value;
    }

    public static void setHomePageUrl(BusinessInfo businessInfo, String value) {
        value.getClass();
        businessInfo.homePageUrl_ = value;
    }

    public static void setId(BusinessInfo businessInfo, int value) {
        businessInfo.id_ = value;
    }

    public static void setPhone(BusinessInfo businessInfo, String value) {
        value.getClass();
        businessInfo.phone_ = value;
    }

    public static void setPromotion(BusinessInfo businessInfo, boolean value) {
        businessInfo.promotion_ = value;
    }

    public static void setSaveToGooglePay(BusinessInfo businessInfo, boolean value) {
        businessInfo.saveToGooglePay_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new BusinessInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\r\u0000\u0000\u0001\r\r\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0007\t\u0007\n\u0007\u000b\u0007\f\u0007\r\u0007",
                        new Object[]{"id_", "phone_", "email_", "address_", "homePageUrl_", "feedbackEmail_", "applicationLink_", "hasTableReservation_", "deliveryConfig_", "saveToGooglePay_", "charity_", "promotion_", "coupon_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily created once, double-checked under the class lock
                Parser<BusinessInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (BusinessInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getAddress() {
        return this.address_;
    }

    public final String getApplicationLink() {
        return this.applicationLink_;
    }

    public final boolean getCharity() {
        return this.charity_;
    }

    public final boolean getCoupon() {
        return this.coupon_;
    }

    public final boolean getDeliveryConfig() {
        return this.deliveryConfig_;
    }

    public final String getEmail() {
        return this.email_;
    }

    public final String getFeedbackEmail() {
        return this.feedbackEmail_;
    }

    public final boolean getHasTableReservation() {
        return this.hasTableReservation_;
    }

    public final String getHomePageUrl() {
        return this.homePageUrl_;
    }

    public final int getId() {
        return this.id_;
    }

    public final String getPhone() {
        return this.phone_;
    }

    public final boolean getPromotion() {
        return this.promotion_;
    }

    public final boolean getSaveToGooglePay() {
        return this.saveToGooglePay_;
    }

    /** Whether the coupon screen shows its wallet icon: the business saves coupons to Google Pay. */
    public final boolean getShowIcon() {
        return this.saveToGooglePay_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BusinessInfo, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BusinessInfo.defaultInstance());
        }

        public Builder setId(int value) {
            copyOnWrite();
            BusinessInfo.setId(instance, value);
            return this;
        }

        public Builder setPhone(String value) {
            copyOnWrite();
            BusinessInfo.setPhone(instance, value);
            return this;
        }

        public Builder setEmail(String value) {
            copyOnWrite();
            BusinessInfo.setEmail(instance, value);
            return this;
        }

        public Builder setAddress(String value) {
            copyOnWrite();
            BusinessInfo.setAddress(instance, value);
            return this;
        }

        public Builder setHomePageUrl(String value) {
            copyOnWrite();
            BusinessInfo.setHomePageUrl(instance, value);
            return this;
        }

        public Builder setFeedbackEmail(String value) {
            copyOnWrite();
            BusinessInfo.setFeedbackEmail(instance, value);
            return this;
        }

        public Builder setApplicationLink(String value) {
            copyOnWrite();
            BusinessInfo.setApplicationLink(instance, value);
            return this;
        }

        public Builder setHasTableReservation(boolean value) {
            copyOnWrite();
            BusinessInfo.setHasTableReservation(instance, value);
            return this;
        }

        public Builder setDeliveryConfig(boolean value) {
            copyOnWrite();
            BusinessInfo.setDeliveryConfig(instance, value);
            return this;
        }

        public Builder setSaveToGooglePay(boolean value) {
            copyOnWrite();
            BusinessInfo.setSaveToGooglePay(instance, value);
            return this;
        }

        public Builder setCharity(boolean value) {
            copyOnWrite();
            BusinessInfo.setCharity(instance, value);
            return this;
        }

        public Builder setPromotion(boolean value) {
            copyOnWrite();
            BusinessInfo.setPromotion(instance, value);
            return this;
        }

        public Builder setCoupon(boolean value) {
            copyOnWrite();
            BusinessInfo.setCoupon(instance, value);
            return this;
        }
    }
}
