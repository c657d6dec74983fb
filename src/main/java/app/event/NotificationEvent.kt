/*
 * Sealed group of notification events under EventType with one subtype holding a nullable count;
 * its equality and hash depend only on that count, with null hashing to 0, so equal counts give
 * equal events.
 */
package app.event

sealed class NotificationEvent : EventType {
    class NotificationsCounterEvent(val count: Int?) : NotificationEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is NotificationsCounterEvent) {
                return false
            }

            if (count != other.count) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return count?.hashCode() ?: 0
        }

        override fun toString() = "NotificationsCounterEvent(count=$count)"
    }
}
