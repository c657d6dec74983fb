/*
 * Yields the constant true on every call and keeps no state.
 */
package ua.com.wl.presentation.services

internal object AlwaysTrueLambda : () -> Boolean {
    override operator fun invoke() = true
}
