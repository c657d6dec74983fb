/*
 * A two-state overlay signal; the static factories let Java code write OverlayEvent.show() or
 * hide().
 */
package overlay

/** What the screen's overlay does: shown (a progress, or an alert with a title and message) or hidden. */
enum class OverlayEvent {
    SHOW,
    HIDE;

    companion object {
        @JvmStatic
        fun show(): OverlayEvent = SHOW

        @JvmStatic
        fun hide(): OverlayEvent = HIDE
    }
}
