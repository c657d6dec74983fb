/*
 * Supplies the notification's icons as function objects the notification builder calls: a fixed
 * small drawable and never a large one.
 */
package ua.com.wl.presentation.services

/** The notification's small icon: the app's notification drawable. */
internal class SmallIconProvider : () -> Int {
    override operator fun invoke() = SmallIconResLambda()
}

/** No large icon for a text push (a picture push sets its own in the image style). */
internal class LargeIconProvider : () -> Int? {
    override operator fun invoke(): Int? = null
}
