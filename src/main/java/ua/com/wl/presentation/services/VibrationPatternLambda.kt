/*
 * Returns a new four-element array of 500s, so changing one result leaves later ones untouched.
 */
package ua.com.wl.presentation.services

internal object VibrationPatternLambda : () -> LongArray {
    override operator fun invoke() = longArrayOf(500, 500, 500, 500)
}
