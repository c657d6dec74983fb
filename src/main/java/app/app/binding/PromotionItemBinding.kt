/*
 * Fills one promotion card from a Promotion value: the date range line, a divider color and a
 * value label chosen by promotion type, the subtitle, and a footer built from the percent. The
 * Promotion is set through setVariable and is not observed. The card therefore refreshes only when
 * setVariable or invalidateAll marks mDirtyFlags and the library then runs executeBindings, which
 * clears the flags and rewrites every bound view in one pass.
 */
package app.binding

import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import widgets.TextBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R
import app.promotion.Promotion
import ua.com.wl.presentation.views.binding.PromotionBindings
import app.util.ResourceUtils

/**
 * Slot 0 is the card and slot 2 the date range text; every slot except 7 is handed to the base
 * class.
 */
class PromotionItemBinding private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any?>
) : RatingDetailsBinding(
    component,
    view,
    bindings[0] as MaterialCardView,
    bindings[2] as MaterialTextView,
    bindings[5] as View,
    bindings[1] as MaterialTextView,
    bindings[4] as MaterialTextView,
    bindings[3] as MaterialTextView,
    bindings[6] as AppCompatImageView
) {
    /**
     * Bits: 0x1 is a new Promotion from setVariable and 0x2 is a full invalidation. Both fall in
     * the 0x3 mask that executeBindings tests.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    // The date range's view is the base's titleText (binding_2).
    val dateRangeTextView get() = titleText

    /**
     * Eight slots: tagged views fill 0 to 5, and sViewsWithIds adds the thumbnail at 6 and the
     * percent layout at 7.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds)
    )

    init {
        // Cast only to check the view type; a mismatched layout throws here.
        bindings[7] as LinearLayoutCompat
        cardView.setTag(null)
        dateRangeTextView.setTag(null)
        divider.setTag(null)
        subtitleText.setTag(null)
        valueText.setTag(null)
        footerText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Id 8 carries the Promotion. It gets no updateRegistration, so edits inside the
            // object are not seen until it is set again.
            8 -> {
                this.viewModel = variable as Promotion?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(8)
                requestRebind()
            }
            else -> {
                return false
            }
        }
        return true
    }

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Nothing is registered for observation, so no field change can mark the card dirty.
        return false
    }

    public override fun executeBindings() {
        // The flags are taken and cleared together under the lock, so a later setVariable lands in
        // the next pass.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelSubtitle: String? = null
        var footerTextViewResourcesGetStringFormatStringPercentsViewModelPercent: String? = null
        var dateRangeTextViewResourcesGetStringFormatStringDatesRangeCriteriaDateRangeLowerCriteriaDateRangeUpper: String? = null
        var dateRangeTextViewVisibilityCriteriaDateRangeViewVISIBLEViewINVISIBLE = 0

        val viewModel = this.viewModel
        val dirtyFlagsLocal = dirtyFlags and 0x3L
        if (dirtyFlagsLocal != 0L) {
            // read viewModel.percent
            val viewModelPercent = viewModel?.percent
            // read viewModel.subtitle
            viewModelSubtitle = viewModel?.subtitle
            // read viewModel.criteria
            val viewModelCriteria = viewModel?.criteria

            // Runs even when viewModel or its percent is null, in which case there is no number
            // and the footer is left empty; a value such as "12.5" becomes the float 12.5 for the footer format.
            val percentFloat = viewModelPercent?.toFloatOrNull()
            // read viewModel.criteria.dateRange
            val viewModelCriteriaDateRange = viewModelCriteria?.dateRange
            footerTextViewResourcesGetStringFormatStringPercentsViewModelPercent = if (percentFloat != null) footerText.resources.getString(R.string.format_string_percents, percentFloat) else null

            // Visibility below depends only on whether a range object exists, not on whether its
            // bounds are set.
            val hasDateRange = viewModelCriteriaDateRange != null

            if (dirtyFlagsLocal != 0L) {
                if (hasDateRange) {
                    dirtyFlags = dirtyFlags or 0X8L
                }
                else {
                    dirtyFlags = dirtyFlags or 0X4L
                }
            }

            // read viewModel.criteria.dateRange.upper
            val viewModelCriteriaDateRangeUpper = viewModelCriteriaDateRange?.upper
            // read viewModel.criteria.dateRange.lower
            val viewModelCriteriaDateRangeLower = viewModelCriteriaDateRange?.lower

            // INVISIBLE rather than GONE keeps the line's space in the layout.
            dateRangeTextViewVisibilityCriteriaDateRangeViewVISIBLEViewINVISIBLE = if (hasDateRange) View.VISIBLE else View.INVISIBLE
            // The range text is built even when there is no range, with both bounds null; the view
            // is then hidden by the visibility above.
            dateRangeTextViewResourcesGetStringFormatStringDatesRangeCriteriaDateRangeLowerCriteriaDateRangeUpper = dateRangeTextView.resources.getString(R.string.format_string_dates_range, viewModelCriteriaDateRangeLower, viewModelCriteriaDateRangeUpper)
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            TextBindingAdapter.setText(this.dateRangeTextView, dateRangeTextViewResourcesGetStringFormatStringDatesRangeCriteriaDateRangeLowerCriteriaDateRangeUpper)
            this.dateRangeTextView.setVisibility(dateRangeTextViewVisibilityCriteriaDateRangeViewVISIBLEViewINVISIBLE)

            // background color depends on the promotion type
            val dividerView: View = this.divider
            val backgroundType = viewModel?.type
            // The type's ordinal indexes the switch map, which yields a case number; a null type
            // gives -1. Cases 1, 2, 5, 7 and 8 paint the divider red, and 3, 4, 6, 9 and 10 paint
            // it yellow. Any other number clears the background with null. For example, a type
            // whose map entry is 6 gets the yellow drawable.
            val drawable: ColorDrawable? = when (
                if (backgroundType == null) -1
                else PromotionBindings.PromotionSwitchMaps.`$SwitchMap$ua$com$wl$dlp$data$api$responses$embedded$promotion$PromotionTypeEnum`[backgroundType.ordinal]
            ) {
                1, 2, 5, 7, 8 -> ResourceUtils.getColorDrawable(dividerView.context, R.color.color_secondary_red)
                3, 4, 6, 9, 10 -> ResourceUtils.getColorDrawable(dividerView.context, R.color.color_secondary_yellow)
                else -> null
            }
            dividerView.setBackground(drawable)

            TextBindingAdapter.setText(this.subtitleText, viewModelSubtitle)

            // label text depends on the promotion type
            val valueView = this.valueText
            val labelType = viewModel?.type
            // The case numbers match the divider's, so a red divider always pairs with the
            // DISCOUNT label and a yellow one with CASH_BACK. Any other type shows no label.
            val label: String? = when (
                if (labelType != null) PromotionBindings.PromotionSwitchMaps.`$SwitchMap$ua$com$wl$dlp$data$api$responses$embedded$promotion$PromotionTypeEnum`[labelType.ordinal]
                else -1
            ) {
                1, 2, 5, 7, 8 -> valueView.context.getString(R.string.DISCOUNT)
                3, 4, 6, 9, 10 -> valueView.context.getString(R.string.CASH_BACK)
                else -> null
            }
            valueView.setText(label)
            // The text color is set after the text, from the whole Promotion, for both the value
            // label and the footer.
            PromotionBindings.setPromotionTextColor(this.valueText, viewModel)
            TextBindingAdapter.setText(this.footerText, footerTextViewResourcesGetStringFormatStringPercentsViewModelPercent)
            PromotionBindings.setPromotionTextColor(this.footerText, viewModel)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Only these two views need an id lookup. The thumbnail at 6 is passed to the base
            // class, and the percent layout at 7 is only type-checked.
            sViewsWithIds.put(R.id.thumb_image_view, 6);
            sViewsWithIds.put(R.id.percent_layout, 7);
        }
    }
}
