/*
 * Holds the pre-order payment data that Gson reads from or writes to JSON, each field tied to its
 * JSON key by the aliased SerializedName annotation; the amount is kept as text and the products
 * come as three separate string lists.
 */
package payment

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Gson matches fields by the annotation keys, not the Kotlin names, so renaming authType or
 * orderRef changes nothing on the wire, but editing a key string does.
 */
data class PreOrderPaymentDto(
    @JsonKey("amount") val amount: String,
    @JsonKey("currency") val currency: String,
    @JsonKey("authorizationType") val authType: String,
    @JsonKey("orderReference") val orderRef: String,
    @JsonKey("orderDate") val orderDate: String,
    @JsonKey("orderTimeout") val orderTimeout: Long,
    @JsonKey("serviceUrl") val serviceUrl: String,
    @JsonKey("merchantAccount") val merchantAccount: String,
    @JsonKey("merchantSignature") val merchantSignature: String,
    @JsonKey("merchantDomainName") val merchantDomainName: String,
    @JsonKey("merchantTransactionSecureType") val merchantTransactionSecureType: String,
    @JsonKey("productName") val productName: List<String>,
    @JsonKey("productCount") val productCount: List<String>,
    @JsonKey("productPrice") val productPrice: List<String>
)
