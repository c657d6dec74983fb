package viewholders

/**
 * The rank and referral rows' name for [BaseViewHolder]: the same row, typed by its binding and item.
 */
typealias BindingViewHolder<B, T> = BaseViewHolder<B, T>
