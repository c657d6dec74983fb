/*
 * Queues the checkout's navigation commands as a shared flow for the screen to act on, each method
 * emitting one command without suspending.
 */
package ua.com.wl.presentation.screens.cart.ordering

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import preorder.PreOrder2

/** Where the checkout sends the consumer next; the screen follows [commands]. */
class Navigator {

    sealed class Command {
        object Back : Command()
        data class Payment(val preOrder: PreOrder2) : Command()
        data class DeliveryOrder(val deliveryType: String) : Command()
        object Orders : Command()
    }

    /**
     * Because the last command is replayed, a screen that starts collecting again, e.g. after
     * being recreated, receives it once more. Eight extra slots hold commands a slow collector has
     * not yet taken.
     */
    private val _commands = MutableSharedFlow<Command>(replay = 1, extraBufferCapacity = 8)
    val commands: SharedFlow<Command> = _commands

    fun back() { _commands.tryEmit(Command.Back) }

    fun openPayment(preOrder: PreOrder2) { _commands.tryEmit(Command.Payment(preOrder)) }

    fun openDeliveryOrder(deliveryType: String) { _commands.tryEmit(Command.DeliveryOrder(deliveryType)) }

    fun openOrders() { _commands.tryEmit(Command.Orders) }
}
