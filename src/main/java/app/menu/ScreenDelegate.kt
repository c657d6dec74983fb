package app.menu

/**
 * Marks a full-screen screen: while one is attached, the main activity hides its bottom
 * navigation.
 */
interface ScreenDelegate
