package ua.com.wl.presentation.screens.ranks

import app.binding.ListStateBinding

// item_container_body_rank's views under the names RankBodyAdapter reads (the layout's binding is ListStateBinding).
/** The reward bonuses text (bindings[3]). */
internal val ListStateBinding.rankBonusesValue get() = emptyMessageView
/** The cashback value, R.id.rank_cashback_value (bindings[12]). */
internal val ListStateBinding.rankCashbackValue get() = actionView
/** The rank's own cashback, shown next to the current one for an expanded next rank (bindings[5]). */
internal val ListStateBinding.nextRankCashbackValue get() = emptyTitleView
/** The locked footer (bindings[8]). */
internal val ListStateBinding.rankLockBlock get() = footerLayout
/** The lock animation, R.id.rank_lock_animation (bindings[13]). */
internal val ListStateBinding.rankLockAnimation get() = animationView

/** The title pager, R.id.ranksViewPager (bindings[5]). */
internal val app.binding.RanksPagerBaseBinding.viewPagerTitle get() = ranksPager
