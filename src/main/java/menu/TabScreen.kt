package menu

/**
 * A screen that is a tab's own page in the main screen; while one is attached the main screen's
 * view model keeps its automatic fetching on.
 */
interface TabScreen
