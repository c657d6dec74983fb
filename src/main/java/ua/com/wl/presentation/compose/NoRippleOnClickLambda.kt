/*
 * Wraps onClick as a function object whose invoke simply calls it.
 */
package ua.com.wl.presentation.compose

internal class NoRippleOnClickLambda(
    private val onClick: () -> Unit
) : () -> Unit {

    override fun invoke() = click()

    fun click() {
        onClick()
    }
}
