package history;

/**
 * Base of the consumer's history entries (TransactionModel: one change of the bonus balance in the profile's
 * balance_changes). No caller reads a member through the base, so it declares none.
 */
public abstract class HistoryRecord {
}
