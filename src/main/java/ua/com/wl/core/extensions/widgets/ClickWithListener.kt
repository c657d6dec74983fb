/*
 * Invokes the suspending listener directly, so the caller suspends until it finishes.
 */
package ua.com.wl.core.extensions.widgets

private suspend fun clickWithListener(clickListener: suspend () -> Unit) = clickListener()
