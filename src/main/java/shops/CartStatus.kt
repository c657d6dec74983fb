package shops

/** A shop's cart as the checkout sums it: the price of everything in it. */
data class CartStatus(val total: Float)
