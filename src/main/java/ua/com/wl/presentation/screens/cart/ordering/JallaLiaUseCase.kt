/*
 * Turns the cart's offers and the chosen params into a pre-order request and sends it through the
 * orders interactor, emptying the shop's cart afterwards. Cancelling only empties the cart.
 */
package ua.com.wl.presentation.screens.cart.ordering

import app.offer.Offer
import preorder.PreOrder2
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderRequest
import ua.com.wl.dlp.data.db.entities.embedded.shop.JallaLiaParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.PreOrderRequestBlock
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.OrdersInteractorImpl
import ua.com.wl.utils.currentDate

/** The pre-order itself, over the orders and cart interactors: sent from the cart and the params, or cancelled. */
class JallaLiaUseCase(private val orders: OrdersInteractorImpl, private val cart: CartInteractorImpl) {

    /** Sends the shop's pre-order (its receipt from the cart, its params as chosen); the cart is emptied once it is placed. */
    suspend fun createPreOrder(shopId: Int, params: JallaLiaParams, offers: List<Offer>): Result<PreOrder2?> {
        val receipt = PreOrderRequest.ReceiptItems()
        try {
            PreOrderRequestBlock(offers, shopId, params, currentDate("HH:mm", null)).invoke(receipt)
        } catch (e: IllegalArgumentException) {
            // Only an IllegalArgumentException from building the receipt becomes a Failure, and
            // then nothing is sent; any other exception still propagates.
            return Result.Failure(e)
        }
        // The cart is cleared through onSuccess on the order's result, after the request has
        // returned.
        return orders.createPreOrder(receipt.toRequest(shopId)).onSuccess { cart.clearCart(shopId) }
    }

    /** Cancels the pre-order being made: the shop's cart is emptied. */
    suspend fun deletePreOrder(shopId: Int): Result<Unit> = cart.clearCart(shopId)
}
