package common

/**
 * What a consumer may do with an offer (the offers table's permission_* columns).
 */
data class Permission(
    @JvmField val isPreOrderAllowed: Boolean?,
    @JvmField val isDeliveryAllowed: Boolean?
)
