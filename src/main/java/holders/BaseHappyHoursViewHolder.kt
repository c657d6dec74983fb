package holders

/**
 * The name the plain list adapters (DataListAdapter and its rows) give [viewholders.BaseViewHolder].
 */
typealias BaseHappyHoursViewHolder<B, T> = viewholders.BaseViewHolder<B, T>
