package orderinfo

/**
 * The orders table's staff_* columns.
 */
data class StaffEntity(
    @JvmField val id: Int?,
    @JvmField val fullName: String?
)
