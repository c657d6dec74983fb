/*
 * Holds one booking's details, all nullable except id, plus a mutable rowIndex, and gives the
 * class value semantics written out by hand. The secondary constructor fills in tablesCount, and
 * copy goes through the companion's create; both end at the primary constructor. equals, hashCode
 * and toString each use exactly the twelve constructor values. So rowIndex is never part of a
 * booking's identity or its text form.
 */
package booking

import booking2.BookingShop

class Booking(
    val id: Int,
    val status: String?,
    val dateTimeFrom: String?,
    val dateTimeTo: String?,
    val tablesCount: Int?,
    val isSingleTable: Boolean?,
    val guestsCount: Int?,
    val childGuestsCount: Int?,
    val isPreOrderedExists: Boolean?,
    val isSmokingPlaceNeeds: Boolean?,
    val comment: String?,
    val shop: BookingShop?,
) {
    /**
     * Stays -1 until a caller assigns it. It is left out of equals, hashCode and toString, so two
     * bookings at different rows still compare equal. copy does not carry it either, so every copy
     * starts back at -1.
     */
    var rowIndex: Int = -1

    /**
     * Takes the same values as the primary constructor minus tablesCount, which it sets to null. A
     * call without a tablesCount argument resolves here; any tablesCount, even null, selects the
     * primary one.
     */
    constructor(
        id: Int,
        status: String?,
        dateTimeFrom: String?,
        dateTimeTo: String?,
        isSingleTable: Boolean?,
        guestsCount: Int?,
        childGuestsCount: Int?,
        isPreOrderedExists: Boolean?,
        isSmokingPlaceNeeds: Boolean?,
        comment: String?,
        shop: BookingShop?,
    ) : this(
        id = id,
        status = status,
        dateTimeFrom = dateTimeFrom,
        dateTimeTo = dateTimeTo,
        tablesCount = null,
        isSingleTable = isSingleTable,
        guestsCount = guestsCount,
        childGuestsCount = childGuestsCount,
        isPreOrderedExists = isPreOrderedExists,
        isSmokingPlaceNeeds = isSmokingPlaceNeeds,
        comment = comment,
        shop = shop,
    )

    /**
     * Each parameter defaults to this instance's current value, so only the named arguments
     * change. For example, copy(status = "x") keeps the other eleven values. The result is a new
     * Booking from create, with rowIndex back at -1.
     */
    fun copy(
        id: Int = this.id,
        status: String? = this.status,
        dateTimeFrom: String? = this.dateTimeFrom,
        dateTimeTo: String? = this.dateTimeTo,
        tablesCount: Int? = this.tablesCount,
        isSingleTable: Boolean? = this.isSingleTable,
        guestsCount: Int? = this.guestsCount,
        childGuestsCount: Int? = this.childGuestsCount,
        isPreOrderedExists: Boolean? = this.isPreOrderedExists,
        isSmokingPlaceNeeds: Boolean? = this.isSmokingPlaceNeeds,
        comment: String? = this.comment,
        shop: BookingShop? = this.shop,
    ) = create(
        id = id,
        status = status,
        dateTimeFrom = dateTimeFrom,
        dateTimeTo = dateTimeTo,
        tablesCount = tablesCount,
        isSingleTable = isSingleTable,
        guestsCount = guestsCount,
        childGuestsCount = childGuestsCount,
        isPreOrderedExists = isPreOrderedExists,
        isSmokingPlaceNeeds = isSmokingPlaceNeeds,
        comment = comment,
        shop = shop,
    )

    /**
     * Short-circuits on identity, then compares all twelve values in order. Kotlin's == is
     * null-safe, so two nulls match. Whether shop matches depends on BookingShop's own equals.
     */
    override fun equals(other: Any?) = this === other
        || other is Booking
        && id == other.id
        && status == other.status
        && dateTimeFrom == other.dateTimeFrom
        && dateTimeTo == other.dateTimeTo
        && tablesCount == other.tablesCount
        && isSingleTable == other.isSingleTable
        && guestsCount == other.guestsCount
        && childGuestsCount == other.childGuestsCount
        && isPreOrderedExists == other.isPreOrderedExists
        && isSmokingPlaceNeeds == other.isSmokingPlaceNeeds
        && comment == other.comment
        && shop == other.shop

    /**
     * Kotlin's hashCode on a nullable value gives 0 for null, so absent fields add nothing. Each
     * step multiplies the running total by 31 before adding the next field, and the last field,
     * shop, is added without a multiply. Int overflow simply wraps. Equal bookings therefore
     * always hash equally.
     */
    override fun hashCode() = this.id.hashCode().times(31)
        .plus(this.status.hashCode()).times(31)
        .plus(this.dateTimeFrom.hashCode()).times(31)
        .plus(this.dateTimeTo.hashCode()).times(31)
        .plus(this.tablesCount.hashCode()).times(31)
        .plus(this.isSingleTable.hashCode()).times(31)
        .plus(this.guestsCount.hashCode()).times(31)
        .plus(this.childGuestsCount.hashCode()).times(31)
        .plus(this.isPreOrderedExists.hashCode()).times(31)
        .plus(this.isSmokingPlaceNeeds.hashCode()).times(31)
        .plus(this.comment.hashCode()).times(31)
        .plus(this.shop.hashCode())

    companion object {

        // The factory that copy calls. It is internal, so code outside the module cannot reach it
        // through the companion.
        internal fun create(
            id: Int,
            status: String?,
            dateTimeFrom: String?,
            dateTimeTo: String?,
            tablesCount: Int?,
            isSingleTable: Boolean?,
            guestsCount: Int?,
            childGuestsCount: Int?,
            isPreOrderedExists: Boolean?,
            isSmokingPlaceNeeds: Boolean?,
            comment: String?,
            shop: BookingShop?,
        ) = Booking(
            id = id,
            status = status,
            dateTimeFrom = dateTimeFrom,
            dateTimeTo = dateTimeTo,
            tablesCount = tablesCount,
            isSingleTable = isSingleTable,
            guestsCount = guestsCount,
            childGuestsCount = childGuestsCount,
            isPreOrderedExists = isPreOrderedExists,
            isSmokingPlaceNeeds = isSmokingPlaceNeeds,
            comment = comment,
            shop = shop,
        )
    }

    /**
     * Prints the twelve constructor values in declaration order; rowIndex is not printed.
     */
    override fun toString(): String {
        return "Booking(" +
            "id=$id, status=$status, dateTimeFrom=$dateTimeFrom, dateTimeTo=$dateTimeTo, " +
            "tablesCount=$tablesCount, isSingleTable=$isSingleTable, guestsCount=$guestsCount, " +
            "childGuestsCount=$childGuestsCount, isPreOrderedExists=$isPreOrderedExists, " +
            "isSmokingPlaceNeeds=$isSmokingPlaceNeeds, comment=$comment, shop=$shop)"
    }
}
