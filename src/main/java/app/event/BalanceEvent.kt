/*
 * Sealed family of balance-change events under EventType: one subtype carries a money balance as a
 * nullable string, the other a bonuses balance as a nullable Long. Each subtype writes its own
 * value equality on its single field, so two events match only when they are the same subtype with
 * equal payloads, and a null payload hashes to 0.
 */
package app.event

sealed class BalanceEvent : EventType {
    class MoneyBalanceEvent(val balance: String?) : BalanceEvent() {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is MoneyBalanceEvent) {
                return false
            }

            if (balance != other.balance) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return balance?.hashCode() ?: 0
        }

        override fun toString() = "MoneyBalanceEvent(balance=$balance)"
    }

    class BonusesBalanceEvent(val balance: Long?) : BalanceEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is BonusesBalanceEvent) {
                return false
            }

            if (balance != other.balance) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return balance?.hashCode() ?: 0
        }

        override fun toString() = "BonusesBalanceEvent(balance=$balance)"
    }
}
