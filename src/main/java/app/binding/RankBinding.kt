/*
 * Binds a rank response onto a card view: a title, a two-column grid of selection criteria, two
 * requirement texts, a lock footer and a reward section. Changes come in through setVariable or
 * invalidateAll, which set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object lock. When bit 1 or bit 2 is set, it recomputes every
 * visibility, colour and text from the view model in one pass, and bit 2 also installs the grid
 * layout manager and spacing decoration. The height the list had before it was first pinned for
 * being empty survives across binds in defaultListHeight.
 */
package app.binding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textview.MaterialTextView
import rank.RankResponse
import decoration.GridSpacingDecoration
import io.uployal.pro.R
import app.rank.RankSelectionCriteria
import app.rank2.RankPermissionsDto
import app.rank2.RankSelectionCriteriaDto
import ua.com.wl.presentation.screens.ranks.RankSelectionCriteriaAdapter
import ua.com.wl.presentation.views.binding.RecyclerViewBindings
import widgets.TextBindingAdapter

/**
 * Hands views from a 14-slot array to the parent's view properties. ViewDataBinding.mapBindings
 * fills that array; slot 0 is the root layout, and slots 9 to 13 are filled by id through
 * sViewsWithIds.
 */
class RankBinding private constructor(
    root: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>
) : ListStateBinding(
    bindingComponent,
    root,
    bindings[6] as MaterialTextView,
    bindings[7] as RecyclerView,
    bindings[5] as MaterialTextView,
    bindings[3] as MaterialTextView,
    bindings[4] as MaterialTextView,
    bindings[12] as MaterialTextView,
    bindings[13] as LottieAnimationView,
    bindings[8] as LinearLayoutCompat,
    bindings[2] as MaterialTextView,
    bindings[1] as ConstraintLayout
) {
    /**
     * Pending change bits, read and written only under the object lock. It starts with every bit
     * set, but init replaces it at once through invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Height of the criteria list before it was first pinned for being empty. It is null until
     * that happens and is then kept for the life of the binding, so later pins do not overwrite
     * it.
     */
    private var defaultListHeight: Int? = null

    /**
     * Public entry point: maps the views under root into a 14-slot array and passes it to the
     * private constructor.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        root,
        bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds)
    )

    /**
     * Clears the tags on the mapped views and links the binding to its root. invalidateAll then
     * sets bit 2, so the first executeBindings runs the full pass, including the grid set-up.
     */
    init {
        titleView.setTag(null)
        recyclerView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        emptyTitleView.setTag(null)
        emptyMessageView.setTag(null)
        subtitleView.setTag(null)
        footerLayout.setTag(null)
        footerText.setTag(null)
        rootLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * The local flags value also gathers bits that record which branch each condition took. Later
     * steps test those bits to decide whether to read isCurrentRank or isPreviousRank from the
     * view model, so the order of the blocks below matters.
     */
    override fun executeBindings() {
        var flags: Long
        // The snapshot and the reset happen together under the lock. A setVariable that arrives
        // during the bind therefore leaves a fresh dirty bit for the next pass instead of being
        // wiped out.
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = viewModel
        var selectionCriteria: RankSelectionCriteriaDto? = null
        var isExpanded = false
        var hasDescription = false
        var isCollapsed = false
        var description: String? = null
        var rewardRequirementsAmount: String? = null
        var cashbackRequirementsAmount: String? = null
        var rewardVisibility = 0
        // With a null view model every value keeps its default: no description, not expanded, no
        // permissions and no criteria.
        if (flags and 3L != 0L) {
            var permissions: RankPermissionsDto? = null
            if (viewModel != null) {
                description = viewModel.description
                permissions = viewModel.permissions
                selectionCriteria = viewModel.selectionCriteria
                isExpanded = viewModel.isExpanded
            }
            if (flags and 0x83L != 0L) {
                flags = flags or (if (isExpanded) 2048L else 1024L)
            }
            hasDescription = description != null
            isCollapsed = !isExpanded
            if (flags and 3L != 0L) {
                flags = if (hasDescription) {
                    flags or 0x2000L
                } else {
                    flags or 0x1000L
                }
            }
            if (flags and 3L != 0L) {
                flags = if (isCollapsed) {
                    flags or 0x20000L
                } else {
                    flags or 0x10000L
                }
            }
            val rewardBonusesAmount: Int?
            val cashbackPercentage: Int
            // Without permissions the reward amount stays null and the cashback percentage becomes
            // 0, which hides the reward section further down.
            if (permissions != null) {
                rewardBonusesAmount = permissions.rewardAmountInBonuses
                cashbackPercentage = permissions.cashBackPercentage
            } else {
                rewardBonusesAmount = null
                cashbackPercentage = 0
            }
            // The reward amount is formatted even when it is null; only the visibility below
            // depends on whether it is present.
            rewardRequirementsAmount =
                emptyMessageView.resources.getString(
                    R.string.ESTABLISHMENT_REWARD_BONUSES_AMOUNT, rewardBonusesAmount
                )
            val hasReward = rewardBonusesAmount != null
            cashbackRequirementsAmount = emptyTitleView.resources.getString(
                R.string.rank_cashback_value, cashbackPercentage
            )
            if (flags and 3L != 0L) {
                flags = flags or (if (hasReward) 8L else 4L)
            }
            // rewardVisibility is applied to rootLayout, so the reward section shows only when the
            // permissions carry a bonus amount.
            rewardVisibility = if (hasReward) View.VISIBLE else View.GONE
        }

        var isCurrentRank: Boolean
        var isNotCurrentRank: Boolean
        if (flags and 0x20400L != 0L) {
            isCurrentRank = viewModel?.isCurrentRank ?: false
            isNotCurrentRank = if (flags and 0x20000L != 0L) !isCurrentRank else false
        } else {
            isCurrentRank = false
            isNotCurrentRank = false
        }
        // showDescription needs a description that is neither null nor empty, so an empty string
        // leaves the title hidden.
        var showDescription = if (flags and 0x2000L != 0L) !TextUtils.isEmpty(description) else false

        if (flags and 3L != 0L) {
            if (isExpanded) isCurrentRank = true
            if (!hasDescription) showDescription = false
            if (!isCollapsed) isNotCurrentRank = false
            if (flags and 0x83L != 0L) {
                flags = flags or (if (isCurrentRank) 32L else 16L)
            }
            if (flags and 3L != 0L) {
                flags = flags or (if (showDescription) 128L else 64L)
            }
            if (flags and 3L != 0L) {
                flags = if (isNotCurrentRank) {
                    flags or 0x2000000L
                } else {
                    flags or 0x1000000L
                }
            }
        } else {
            isCurrentRank = false
            isNotCurrentRank = false
            showDescription = false
        }

        var isPreviousRank: Boolean
        var isLocked: Boolean
        if (flags and 0x2000010L != 0L) {
            isPreviousRank = viewModel?.isPreviousRank ?: false
            isLocked = if (flags and 0x2000000L != 0L) !isPreviousRank else false
        } else {
            isPreviousRank = false
            isLocked = false
        }

        var recyclerVisibility = 0
        var descriptionVisibility = 0
        if (flags and 0x83L != 0L) {
            if (isCurrentRank) isPreviousRank = true
            if (flags and 3L != 0L) {
                flags = flags or (if (isPreviousRank) 32768L else 16384L)
            }
            val visibilityFlags = flags and 3L
            if (visibilityFlags != 0L) {
                // The description title is shown only when there is text and the criteria grid is
                // visible as well.
                val descriptionVisible = if (showDescription) isPreviousRank else false
                recyclerVisibility = if (isPreviousRank) View.VISIBLE else View.GONE
                if (visibilityFlags != 0L) {
                    flags = flags or (if (descriptionVisible) 2097152L else 1048576L)
                }
                descriptionVisibility = if (descriptionVisible) View.VISIBLE else View.GONE
            }
        }

        var footerVisibility = 0
        var footerTextColor = 0
        var subtitleTextColor = 0
        val lockFlags = flags and 3L
        // isLocked ends up true only for a collapsed card that is neither current nor previous.
        // Example: a null view model gives collapsed true, current false and previous false, so
        // the card is locked, the footer is visible, and the subtitle and footer text are grey.
        if (lockFlags != 0L) {
            if (!isNotCurrentRank) isLocked = false
            if (lockFlags != 0L) {
                flags = if (isLocked) {
                    flags or 0x200L or 0x80000L or 8388608L
                } else {
                    flags or 0x100L or 0x40000L or 4194304L
                }
            }
            footerVisibility = if (isLocked) View.VISIBLE else View.GONE
            footerTextColor = if (isLocked) {
                ViewDataBinding.getColorFromResource(footerText, R.color.color_text_grey)
            } else {
                ViewDataBinding.getColorFromResource(footerText, R.color.color_text_primary)
            }
            subtitleTextColor = if (isLocked) {
                ViewDataBinding.getColorFromResource(subtitleView, R.color.color_text_grey)
            } else {
                ViewDataBinding.getColorFromResource(subtitleView, R.color.color_text_primary)
            }
        }

        if (flags and 3L != 0L) {
            TextBindingAdapter
                .setText(titleView, description)
            // Both visibilities were settled above: the title needs a description and a visible
            // grid, and the grid needs the current or previous rank.
            titleView.visibility = descriptionVisibility
            recyclerView.visibility = recyclerVisibility
            // Each full bind creates a new adapter and rebuilds the criteria list from scratch.
            val adapter = RankSelectionCriteriaAdapter()
            // Nine criteria, each built from a label string, a value made by kotlin.reflect.p.u
            // from the current and required values, the required value itself, and null. Money
            // values go through com.google.android.play.core.appupdate.p.y, other numbers are cut
            // to whole values by toInt, and the profile flag maps true to 1 and false to 0.
            val criteria = arrayOf(
                RankSelectionCriteria(
                    recyclerView.context.getString(
                        R.string.PAYMENTS_IN_MONEY_AMOUNT
                    ),
                    kotlin.reflect.p.u(
                        selectionCriteria?.spentMoney?.currentValue
                            ?.let { com.google.android.play.core.appupdate.p.y(it) },
                        selectionCriteria?.spentMoney?.requiredValue
                            ?.let { com.google.android.play.core.appupdate.p.y(it) }
                    ),
                    selectionCriteria?.spentMoney?.requiredValue
                        ?.let { com.google.android.play.core.appupdate.p.y(it) },
                    null
                ),
                RankSelectionCriteria(
                    recyclerView.context.getString(
                        R.string.ACCUMULATED_BONUSES_AMOUNT
                    ),
                    kotlin.reflect.p.u(
                        selectionCriteria?.collectedBonuses?.currentValue?.toInt(),
                        selectionCriteria?.collectedBonuses?.requiredValue?.toInt()
                    ),
                    selectionCriteria?.collectedBonuses?.requiredValue?.toInt(),
                    null
                ),
                RankSelectionCriteria(
                    recyclerView.context.getString(
                        R.string.PAYMENTS_IN_BONUSES_AMOUNT
                    ),
                    kotlin.reflect.p.u(
                        selectionCriteria?.spentBonuses?.currentValue?.toInt(),
                        selectionCriteria?.spentBonuses?.requiredValue?.toInt()
                    ),
                    selectionCriteria?.spentBonuses?.requiredValue?.toInt(),
                    null
                ),
                RankSelectionCriteria(
                    recyclerView.context.getString(
                        R.string.PAYMENT_COUNT
                    ),
                    kotlin.reflect.p.u(
                        selectionCriteria?.paymentsCount?.currentValue?.toInt(),
                        selectionCriteria?.paymentsCount?.requiredValue?.toInt()
                    ),
                    selectionCriteria?.paymentsCount?.requiredValue?.toInt(),
                    null
                ),
                RankSelectionCriteria(
                    recyclerView.context.getString(
                        R.string.ORDER_COMMENT_COUNT
                    ),
                    kotlin.reflect.p.u(
                        selectionCriteria?.commentsCount?.currentValue?.toInt(),
                        selectionCriteria?.commentsCount?.requiredValue?.toInt()
                    ),
                    selectionCriteria?.commentsCount?.requiredValue?.toInt(),
                    null
                ),
                RankSelectionCriteria(
                    recyclerView.context.getString(
                        R.string.DAYS_REGISTERED
                    ),
                    kotlin.reflect.p.u(
                        selectionCriteria?.daysRegistered?.currentValue?.toInt(),
                        selectionCriteria?.daysRegistered?.requiredValue?.toInt()
                    ),
                    selectionCriteria?.daysRegistered?.requiredValue?.toInt(),
                    null
                ),
                RankSelectionCriteria(
                    recyclerView.context.getString(
                        R.string.PROFILE_DATA_FILLED
                    ),
                    kotlin.reflect.p.u(
                        selectionCriteria?.profileDataFilled?.currentValue?.let { if (it) 1 else 0 },
                        selectionCriteria?.profileDataFilled?.requiredValue?.let { if (it) 1 else 0 }
                    ),
                    selectionCriteria?.profileDataFilled?.requiredValue?.let { if (it) 1 else 0 },
                    null
                ),
                RankSelectionCriteria(
                    recyclerView.context.getString(
                        R.string.REFERRAL_COUNT
                    ),
                    kotlin.reflect.p.u(
                        selectionCriteria?.referralCount?.currentValue,
                        selectionCriteria?.referralCount?.requiredValue
                    ),
                    selectionCriteria?.referralCount?.requiredValue,
                    null
                ),
                RankSelectionCriteria(
                    recyclerView.context.getString(
                        R.string.ACCUMULATED_CASH_BACK_AMOUNT
                    ),
                    kotlin.reflect.p.u(
                        selectionCriteria?.collectedCashBack?.currentValue?.toInt(),
                        selectionCriteria?.collectedCashBack?.requiredValue?.toInt()
                    ),
                    selectionCriteria?.collectedCashBack?.requiredValue?.toInt(),
                    null
                )
            )
            val items = criteria.asList()
            recyclerView.adapter = adapter
            // Criteria whose required value is zero are not shown
            val filtered = items.filter { it.requiredValue != 0 }
            // Criteria whose required value is null pass the filter, since only an exact 0 is
            // dropped. A profile flag that is required as false becomes 0 and is therefore
            // removed.
            adapter.updateItems(filtered, false)
            if (filtered.isEmpty()) {
                // Fixed height for an empty criteria list
                val layoutParams: ViewGroup.LayoutParams = recyclerView.layoutParams
                // With no criteria left after the filter, the list is pinned to a fixed height of
                // 600 pixels so the card keeps its size. The height from before the first pin is
                // kept and restored when a later rebind brings criteria back.
                if (defaultListHeight == null) defaultListHeight = layoutParams.height
                layoutParams.height = 600
                recyclerView.layoutParams = layoutParams
                recyclerView.invalidate()
            } else {
                // The height is restored only when one was saved and differs from the current one,
                // so a list that was never pinned keeps its layout height.
                val savedHeight = defaultListHeight
                if (savedHeight != null && recyclerView.layoutParams.height != savedHeight) {
                    val layoutParams: ViewGroup.LayoutParams = recyclerView.layoutParams
                    layoutParams.height = savedHeight
                    recyclerView.layoutParams = layoutParams
                    recyclerView.invalidate()
                }
            }

            // emptyTitleView receives the cashback text and emptyMessageView the reward bonuses
            // text.
            TextBindingAdapter
                .setText(emptyTitleView, cashbackRequirementsAmount)
            TextBindingAdapter
                .setText(emptyMessageView, rewardRequirementsAmount)
            // Colours and footer visibility come from the lock decision: grey text with the footer
            // shown when locked, primary text with the footer gone otherwise.
            subtitleView.setTextColor(subtitleTextColor)
            footerLayout.visibility = footerVisibility
            footerText.setTextColor(footerTextColor)
            rootLayout.visibility = rewardVisibility
        }
        // Bit 2 is set only by invalidateAll, so this grid set-up runs on a full invalidation and
        // not on setVariable alone. All three spacings come from the same dimension and are cut to
        // whole pixels by toInt; the decoration and the layout manager both use 2 columns.
        if (flags and 2L != 0L) {
            val spacing = recyclerView.resources.getDimension(R.dimen.unit_dp_4)
            val spacing1 = recyclerView.resources.getDimension(R.dimen.unit_dp_4)
            val spacing2 = recyclerView.resources.getDimension(R.dimen.unit_dp_4)
            recyclerView.addItemDecoration(
                GridSpacingDecoration(2, spacing.toInt(), spacing1.toInt(), spacing2.toInt())
            )
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
            RecyclerViewBindings.disableItemAnimation(recyclerView)
        }
    }

    /**
     * Reports whether any dirty bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Only variable id 8 is accepted, and its value must be a RankResponse or null, or the cast
     * throws. Bit 1 is OR-ed in, so a pending bit 2 from invalidateAll is kept. Other ids return
     * false and change nothing.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var res = true
        if (8 == variableId) {
            viewModel = value as RankResponse?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(8)
            requestRebind()
        } else res = false
        return res
    }

    /**
     * Replaces all flags with bit 2 instead of OR-ing it in. Nothing is lost, because every main
     * block of executeBindings runs when either bit 1 or bit 2 is set.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so field changes never cause a rebind.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        /**
         * Maps view ids to binding slots 9 to 13. Slots 12 and 13 reach the parent constructor as
         * a text view and an animation view.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.rank_reward_layout, 9)
            sViewsWithIds.put(R.id.rank_reward_divider, 10)
            sViewsWithIds.put(R.id.rank_reward_in_cashback_layout, 11)
            sViewsWithIds.put(R.id.rank_cashback_value, 12)
            sViewsWithIds.put(R.id.rank_lock_animation, 13)
        }
    }
}
