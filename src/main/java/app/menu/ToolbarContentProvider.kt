package app.menu

/**
 * A screen that gives the activity its toolbar content; the main activity reads it as the
 * ContainerHolder it is. The selectors (city, shop) are the main screen's TabScreens (the first commit's city
 * selector took this marker from `menu`, as MainActivity takes TabScreen): while one is shown, the main screen's
 * automatic checks, which open a selector themselves, wait.
 */
interface ToolbarContentProvider : ContainerHolder, menu.TabScreen
