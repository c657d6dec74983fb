/*
 * Fills a charity project card from a CharityItem: days left, title, collected bonuses, goal, a
 * percentage label and a progress wheel. The item is a plain variable, so setVariable and
 * invalidateAll are the only triggers, and each pass recomputes every view. Status ACTIVE selects
 * branded colours and hides the hint. Any other status, including a null item, uses grey and shows
 * the hint. A null goal makes the percentage, wheel and goal text INVISIBLE.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.util.ResourceUtils
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R
import ua.com.wl.dlp.data.api.responses.embedded.charity.CharityStatusEnum
import ua.com.wl.presentation.views.binding.formatAmount
import ua.com.wl.presentation.views.binding.setCharityDaysLeft
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel
import charity.CharityItem
import widgets.TextBindingAdapter

class ProjectCardBinding private constructor(
        f: DataBindingComponent?, root: View,
        os: Array<Any?>) : WheelCardBinding(f, root, os[0] as MaterialCardView, os[4] as MaterialTextView, os[1] as MaterialTextView, os[2] as ProgressWheel, os[6] as MaterialTextView, os[9] as AppCompatImageView) {

    /**
     * Bit 0x1 means the variable was set and 0x2 a full invalidation. Bits 0x4 to 0x800 only
     * record branch choices on the local copy. The field is -1 until invalidateAll first runs.
     */
    var mDirtyFlags = -1L
    public val bonusesText: MaterialTextView
    public val hintText: MaterialTextView
    public val percentText: MaterialTextView

    /**
     * Eleven views are mapped. sViewsWithIds finds indexes 8, 9 and 10 by id, and index 9 is the
     * image passed to the base class.
     */
    constructor(root: View, f: DataBindingComponent?) : this(f, root, ViewDataBinding.mapBindings(f, root, 11, null, sViewsWithIds))

    init {
        // Clears the binding tags that the mapping step read on the tagged views.
        this.cardView.tag = null
        this.primaryText.tag = null
        this.percentText = os[3] as MaterialTextView
        this.percentText.tag = null
        this.bonusesText = os[5] as MaterialTextView
        this.bonusesText.tag = null
        this.hintText = os[7] as MaterialTextView
        this.hintText.tag = null
        this.secondaryText.tag = null
        this.progressWheel.tag = null
        this.valueText.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * Nothing is observed, so field changes never dirty this binding.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        // Only variable id 8 is handled; other ids return false.
        if (8 == variableId) {
            viewModel = value as CharityItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            notifyPropertyChanged(8)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var viewModelProgress = 0f
        var viewModelTitle: String? = null
        var viewModelStatus: CharityStatusEnum? = null
        var viewModelTargetSum: Double? = null
        var viewModelStatusACTIVE = false
        var percentTextTextColor = 0
        var viewModelStatusACTIVEBonusesTextAndroidColorColorTextGreyBonusesTextAndroidColorColorBranded = 0
        var viewModelStatusACTIVEHintTextAndroidViewViewGONEHintTextAndroidViewViewVISIBLE = 0
        var viewModelStatusACTIVEProgressWheelAndroidColorColorSecondaryGreyProgressWheelAndroidColorColorBranded = 0
        var viewModelTargetSum2NullViewINVISIBLEViewVISIBLE = 0
        val viewModel = this.viewModel
        var valueText1: String? = null
        // The flags are taken and reset under the lock, so updates during this pass schedule
        // another one.
        var dirtyFlags = synchronized(this) {
            val previousFlag = mDirtyFlags
            mDirtyFlags = 0
            previousFlag
        }
        if (dirtyFlags and 0x3L != 0L) {
            // With a null item every field keeps its default: progress 0, and status and goal
            // null. The card therefore takes the inactive, no-goal look.
            if (viewModel != null) {
                viewModelProgress = viewModel.progress
                viewModelTitle = viewModel.name
                viewModelStatus = viewModel.status
                viewModelTargetSum = viewModel.goal
            }
            viewModelStatusACTIVE = viewModelStatus == CharityStatusEnum.ACTIVE
            val viewModelTargetSum2Null = viewModelTargetSum == null
            if (viewModelStatusACTIVE) {
                dirtyFlags = dirtyFlags.or(8)
                dirtyFlags = dirtyFlags.or(0x80)
                dirtyFlags = dirtyFlags.or(0x200)
                dirtyFlags = dirtyFlags.or(0x800)
            } else {
                dirtyFlags = dirtyFlags.or(4)
                dirtyFlags = dirtyFlags.or(0x40)
                dirtyFlags = dirtyFlags.or(0x100)
                dirtyFlags = dirtyFlags.or(0x400)
            }

            if (dirtyFlags and 0x3L != 0L) {
                dirtyFlags = if (viewModelTargetSum2Null) {
                    dirtyFlags.or(32)
                } else {
                    dirtyFlags.or(16)
                }
            }

            // The percent text uses the primary text colour when active and grey otherwise.
            // Bonuses and the wheel below choose between branded and grey the same way.
            percentTextTextColor = if (viewModelStatusACTIVE) {
                getColorFromResource(percentText, R.color.color_text_primary)
            } else {
                getColorFromResource(percentText, R.color.color_text_grey)
            }
            viewModelStatusACTIVEBonusesTextAndroidColorColorTextGreyBonusesTextAndroidColorColorBranded = if (viewModelStatusACTIVE) {
                getColorFromResource(bonusesText, R.color.color_branded)
            } else {
                getColorFromResource(bonusesText, R.color.color_text_grey)
            }
            // The hint is shown only for a status other than ACTIVE.
            viewModelStatusACTIVEHintTextAndroidViewViewGONEHintTextAndroidViewViewVISIBLE = if (viewModelStatusACTIVE) {
                View.GONE
            } else {
                View.VISIBLE
            }
            viewModelStatusACTIVEProgressWheelAndroidColorColorSecondaryGreyProgressWheelAndroidColorColorBranded = if (viewModelStatusACTIVE) {
                getColorFromResource(progressWheel, R.color.color_branded)
            } else {
                getColorFromResource(progressWheel, R.color.color_secondary_grey)
            }
            // INVISIBLE rather than GONE keeps the views' space in the layout when there is no
            // goal.
            viewModelTargetSum2NullViewINVISIBLEViewVISIBLE = if (viewModelTargetSum2Null) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }

        if (dirtyFlags and 0x3L != 0L) {
            // setCharityDaysLeft receives the item itself, which may be null.
            setCharityDaysLeft(primaryText, viewModel)
            percentText.apply {
                setTextColor(percentTextTextColor)
                visibility = viewModelTargetSum2NullViewINVISIBLEViewVISIBLE
                // Background tinted with the status color at a low alpha
                background.setTint(ColorUtils.setAlphaComponent(ResourceUtils.getColor(context,
                        if (viewModel?.status == CharityStatusEnum.ACTIVE) R.color.color_branded
                        else R.color.color_secondary_grey), 10))
            }

            // Values below 100 get one decimal and larger ones none. For example, 42.5 shows
            // "42.5%", 99.96 shows "100.0%" because it is still below 100, and 100 shows "100%". A
            // comma from the default locale is replaced by a dot.
            valueText1 = String.format(if (viewModelProgress >= 100) "%.0f%%" else "%.1f%%", viewModelProgress)
                    .replace(',', '.')

            percentText.text = valueText1

            bonusesText.setTextColor(viewModelStatusACTIVEBonusesTextAndroidColorColorTextGreyBonusesTextAndroidColorColorBranded)
            viewModel?.let {
                // A null collected amount is shown as 0.0, passed to formatAmount as the string
                // "0.0". With a null item the text is left unchanged.
                bonusesText.text = bonusesText.context.getString(R.string.SOCIAL_PROJECT_BONUSES, formatAmount((it.collected ?: 0.0).toString()))
            }
            hintText.setVisibility(viewModelStatusACTIVEHintTextAndroidViewViewGONEHintTextAndroidViewViewVISIBLE)
            TextBindingAdapter.setText(secondaryText, viewModelTitle)
            progressWheel.apply {
                visibility = viewModelTargetSum2NullViewINVISIBLEViewVISIBLE
                // The unfilled part of the wheel uses the status colour at alpha 10 of 255,
                // matching percentText's background tint.
                remainingColor = (ColorUtils.setAlphaComponent(ResourceUtils.getColor(context,
                        if (viewModel?.status == CharityStatusEnum.ACTIVE) R.color.color_branded
                        else R.color.color_secondary_grey), 10))
                // The progress colour is branded when active and secondary grey otherwise.
                progressColor = viewModelStatusACTIVEProgressWheelAndroidColorColorSecondaryGreyProgressWheelAndroidColorColorBranded
                progressValue = viewModelProgress
            }
            valueText.visibility = viewModelTargetSum2NullViewINVISIBLEViewVISIBLE
            // The goal line is written only when a goal exists. Otherwise valueText is hidden
            // above and keeps its old text.
            viewModel?.goal?.let {
                valueText1 = with(valueText.context) {
                    "${getString(R.string.SOCIAL_PROJECT_TARGET_TITLE)} ${
                    getString(R.string.SOCIAL_PROJECT_BONUSES, formatAmount(it.toString()))
                    }"
                }
                valueText.text = valueText1
            }
        }
    }

    companion object {
        /**
         * Views at indexes 8, 9 and 10 are located by id rather than by tag.
         */
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds?.put(R.id.card_thumb_image_view, 8)
            sViewsWithIds?.put(R.id.thumb_image_view, 9)
            sViewsWithIds?.put(R.id.collected_layout, 10)
        }
    }
}
