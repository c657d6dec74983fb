/*
 * Yields a fixed integer that ContentIntentInit stores in its o_2 argument's a field.
 */
package ua.com.wl.presentation.services

internal object SmallIconLambda : () -> Int {
    override operator fun invoke() = 1522
}
