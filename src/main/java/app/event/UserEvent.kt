/*
 * Two-level sealed hierarchy of user events under EventType, split into profile-field events and
 * rank events. Every profile subtype wraps one nullable value (a code, name, email, phone or city
 * id) and builds equality, hash and string form from that value alone. Events of the same subtype
 * with equal values are interchangeable as map or set keys, while different subtypes never compare
 * equal even when their values match. Rank changes are either an event with a nullable rank id or
 * a singleton object for no rank.
 */
package app.event

sealed class UserEvent : EventType {

    /**
     * Any exhaustive when over ProfileEvent must handle all seven subtypes, so adding one here
     * makes such expressions fail to compile until they cover it.
     */
    sealed class ProfileEvent : UserEvent() {

        class QrCodeEvent(val code: String?) : ProfileEvent() {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                // The check against the exact subtype keeps a QrCodeEvent and a ReferralCodeEvent
                // with the same code unequal, even though both hold a String code.
                if (other !is QrCodeEvent) {
                    return false
                }

                if (code != other.code) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                // A null code hashes to 0, which agrees with equals, where two null codes are
                // equal.
                return code?.hashCode() ?: 0
            }

            override fun toString() = "QrCodeEvent(code=$code)"
        }

        class ReferralCodeEvent(val code: String?) : ProfileEvent() {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is ReferralCodeEvent) {
                    return false
                }

                if (code != other.code) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                return code?.hashCode() ?: 0
            }

            override fun toString() = "ReferralCodeEvent(code=$code)"
        }

        class NameEvent(val name: String?) : ProfileEvent() {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is NameEvent) {
                    return false
                }

                if (name != other.name) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                return name?.hashCode() ?: 0
            }

            override fun toString() = "NameEvent(name=$name)"
        }

        class EmailEvent(val email: String?) : ProfileEvent() {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is EmailEvent) {
                    return false
                }

                if (email != other.email) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                return email?.hashCode() ?: 0
            }

            override fun toString() = "EmailEvent(email=$email)"
        }

        class PhoneEvent(val phone: String?) : ProfileEvent() {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is PhoneEvent) {
                    return false
                }

                if (phone != other.phone) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                return phone?.hashCode() ?: 0
            }

            override fun toString() = "PhoneEvent(phone=$phone)"
        }

        /**
         * Has the same String code layout as QrCodeEvent and ReferralCodeEvent; only the class
         * tells the three apart.
         */
        class InviteCodeEvent(val code: String?) : ProfileEvent() {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is InviteCodeEvent) {
                    return false
                }

                if (code != other.code) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                return code?.hashCode() ?: 0
            }

            override fun toString() = "InviteCodeEvent(code=$code)"
        }

        /**
         * Carries the city as a nullable Int id rather than a name.
         */
        class CityEvent(val cityId: Int?) : ProfileEvent() {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is CityEvent) {
                    return false
                }

                // != on Int? calls equals, not identity, so two boxed ids with the same value
                // match even outside the small cached range.
                if (cityId != other.cityId) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                return cityId?.hashCode() ?: 0
            }

            override fun toString() = "CityEvent(cityId=$cityId)"
        }
    }

    /**
     * Rank events are either a concrete rank id or the NoRankEvent singleton.
     */
    sealed class RankBaseEvent : UserEvent() {
        class RankEvent(val rankId: Int?) : RankBaseEvent() {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is RankEvent) {
                    return false
                }

                if (rankId != other.rankId) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                return rankId?.hashCode() ?: 0
            }

            override fun toString() = "RankEvent(rankId=$rankId)"
        }

        /**
         * Being an object, it has one instance and keeps reference equality and the default
         * toString; with no payload there is nothing else to compare.
         */
        object NoRankEvent : RankBaseEvent()
    }
}
