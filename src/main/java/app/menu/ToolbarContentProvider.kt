package app.menu

/**
 * A screen that gives the activity its toolbar content; the main activity reads it as the
 * ContainerHolder it is.
 */
interface ToolbarContentProvider : ContainerHolder
