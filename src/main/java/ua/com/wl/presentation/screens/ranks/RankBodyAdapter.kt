/*
 * Binds rank cards whose look depends on where each rank sits relative to the user's current rank.
 * On every bind it first finds the current rank among the adapter's items and takes its cashback
 * percentage. It then colors the bonus label, picks which cashback figure to show and toggles the
 * next-rank cashback line. Last, it starts or stops the lock animation depending on whether the
 * lock block is already visible.
 */
package ua.com.wl.presentation.screens.ranks

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import colorcompat.getColorCompat
import colortools.adjustColor
import app.binding.ListStateBinding as ItemContainerBodyRankBinding
import io.uployal.pro.R
import app.onboarding.ColorizeAnimationListener
import rank.RankResponse
import ua.com.wl.presentation.views.adapters.DataListAdapter
import extensions.inflate
import viewholders.BindingViewHolder

internal class RankBodyAdapter : DataListAdapter<RankResponse, RankBodyAdapter.RankBodyViewHolder>() {

    inner class RankBodyViewHolder(view: View) : BindingViewHolder<ItemContainerBodyRankBinding, RankResponse>(view) {

        override fun onSafeBind(item: RankResponse) {
            // The first item flagged as current wins. When none is flagged, or its permissions are
            // null, bonuses is null and the branches below fall back to the item's own cashback.
            val currentRank = items.find { it.isCurrentRank }
            val bonuses = currentRank?.permissions?.cashBackPercentage

            val bonusesValue = binding.rankBonusesValue
            val cashbackValue = binding.rankCashbackValue
            val nextRankCashbackValue = binding.nextRankCashbackValue

            with (binding) {
                val itemContext = itemView.context

                // Only a next rank that is neither previous nor current gets grey text and the
                // lock icon. Every other rank is branded and passes drawable id 0, which clears
                // any icon left on a recycled holder.
                val (bonusesColor, bonusesRank) = item.run {
                    if (isPreviousRank || isCurrentRank) {
                        R.color.color_branded to 0
                    } else {
                        if (isNextRank) {
                            R.color.color_text_grey to R.drawable.ic_lock
                        } else {
                            R.color.color_branded to 0
                        }
                    }
                }

                bonusesValue.setTextColor(itemContext.getColorCompat(bonusesColor))
                bonusesValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, bonusesRank, 0)

                // An expanded next rank shows the current rank's cashback
                val (cashbackColor, cashBackValue) = item.run {
                    // Example: with the current rank at 5 and this item the next rank at 7, the
                    // card shows 5 in brand color when expanded and 7 in grey when collapsed. With
                    // no current rank, the item's own value is shown in grey.
                    if (bonuses == null) {
                        R.color.color_text_grey to permissions.cashBackPercentage
                    } else {
                        if (isPreviousRank || isCurrentRank) {
                            R.color.color_branded to permissions.cashBackPercentage
                        } else {
                            if (isNextRank && isExpanded) {
                                R.color.color_branded to bonuses
                            } else if (!isExpanded && isNextRank) {
                                R.color.color_text_grey to permissions.cashBackPercentage
                            } else R.color.color_branded to permissions.cashBackPercentage
                        }
                    }
                }

                cashbackValue.text = itemContext.getString(R.string.rank_cashback_value, cashBackValue)
                cashbackValue.setTextColor(itemContext.getColorCompat(cashbackColor))

                with(nextRankCashbackValue) {
                    // Shown only for an expanded next rank that is not also previous or current,
                    // and only when a current-rank cashback exists.
                    visibility = if (bonuses == null ||
                            item.isPreviousRank || item.isCurrentRank || !item.isNextRank || !item.isExpanded)
                        View.GONE else View.VISIBLE
                }
            }

            with(binding) {
                // Nothing in this method sets the lock block's visibility, so this reads whatever
                // state the view already has.
                val rankIsLocked = rankLockBlock.isVisible

                // The lock animation only plays while the lock block is shown
                with(rankLockAnimation) {
                    val context = itemView.context
                    val animViewColor = context.getColorCompat(R.color.color_background_primary)
                    val amberColor = context.getColorCompat(R.color.color_illustration_gray)
                    val darkerColor = amberColor.adjustColor(10)
                    val lighterColor = amberColor.adjustColor(50)
                    if (rankIsLocked) {
                        addLottieOnCompositionLoadedListener(ColorizeAnimationListener(this, amberColor, darkerColor, lighterColor, animViewColor, 3))
                        playAnimation()
                    } else {
                        cancelAnimation()
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RankBodyViewHolder(parent.inflate(R.layout.item_container_body_rank))
    }

}
