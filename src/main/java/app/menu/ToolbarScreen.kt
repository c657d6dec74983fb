package app.menu

/**
 * A full-screen screen that fills the toolbar itself (the shop selector): the main activity hides
 * its bottom navigation for it, as for any ScreenDelegate.
 */
interface ToolbarScreen : ScreenDelegate
