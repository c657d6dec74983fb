/*
 * Immutable booking request details, with every field defaulting to null. Guest counts are kept as
 * strings and dates and times are not parsed, so nothing here checks their format.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop

data class BookingParams(
    val date: String? = null,
    val timeFrom: String? = null,
    val timeUntil: String? = null,
    val isSingleTable: Boolean? = null,
    val guestsCount: String? = null,
    val childGuestsCount: String? = null,
    val isPreOrderedExists: Boolean? = null,
    val isSmokingPlaceNeeds: Boolean? = null,
    val comment: String? = null
)
