/*
 * Turns off the builder's chain-selector flag. Whichever code sets enabled last wins.
 */
package app.menu

/**
 * What a screen's toolbar starts from before the screen sets its own icon, title and action (BookingsFragment):
 * no chain selector, which belongs to the tabs' first screens.
 */
class ToolbarConfigurator {
    fun configure(builder: ToolbarContentBuilder) {
        builder.enabled = { false }
    }
}
