package promotion

/**
 * One promotion applied to an order, kept in the orders table's promotions column as JSON. Nothing reads its
 * fields yet.
 */
class OrderPromotion
