package tradeitem

/**
 * One trade item of an order's receipt, kept in receipt_order_trade_items as JSON. Nothing reads its fields yet.
 */
class OrderTradeItem
