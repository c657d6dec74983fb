/*
 * The shop-change cases for the events center. Cleared is a singleton that carries no id.
 */
package app.event

/**
 * Change of the current shop: a shop was selected (by id) or the current shop was cleared.
 */
sealed class ShopUpdateEvent : EventType {
    data class Selected(val shopId: Int) : ShopUpdateEvent()

    object Cleared : ShopUpdateEvent()
}
