/*
 * Bonus collection is either idle or collected, carrying a success flag and an optional error.
 */
package ua.com.wl.presentation.screens.offer

sealed class BonusesCollectionState {

    data class BonusesCollected(val isSuccess: Boolean = true, val throwable: Throwable? = null) : BonusesCollectionState()
    object Idle : BonusesCollectionState()
}
