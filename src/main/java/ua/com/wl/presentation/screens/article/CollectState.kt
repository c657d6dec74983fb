/*
 * Outcome states for collecting article bonuses: idle, or collected with result.
 */
package ua.com.wl.presentation.screens.article

sealed class CollectState {
    object Idle : CollectState()
    data class BonusesCollected(val isSuccess: Boolean = true, val error: Throwable? = null) : CollectState()
}
