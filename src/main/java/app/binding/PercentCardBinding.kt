/*
 * Binds one OrderPromotion, set as the owner variable, to a card with a percent label, the title
 * as subtitle, a dates line, and promotion-type styling on the divider and two text views.
 * setVariable stores the owner and marks bit 0x1, and invalidateAll marks 0x2. When either bit is
 * set, executeBindings takes the flags and rebuilds every text and visibility from the owner in
 * one pass. Nothing is observed, so the card changes only when the owner is set again or the whole
 * binding is invalidated.
 */
package app.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.card.MaterialCardView
import app.model.promotion.DateRange
import app.model.promotion.PromotionCriteria
import io.uployal.pro.R
import promotion.OrderPromotion
import ua.com.wl.presentation.views.binding.PromotionBindings
import widgets.TextBindingAdapter

/** The card's dates line (CardTextBaseBinding's title view). */
private val CardTextBaseBinding.datesView get() = titleView

/** The criteria's dates and their ends under the names this binding reads. */
private fun PromotionCriteria.getDateRange() = datesRange
private fun DateRange.getStart() = lower
private fun DateRange.getEnd() = upper

class PercentCardBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) :
    CardTextBaseBinding(component, view, bindings[0] as MaterialCardView?, bindings[2] as com.google.android.material.textview.MaterialTextView?, bindings[5] as View, bindings[1] as com.google.android.material.textview.MaterialTextView?, bindings[4] as com.google.android.material.textview.MaterialTextView?, bindings[3] as com.google.android.material.textview.MaterialTextView?) {
    /**
     * Bit 0x1 is the owner and 0x2 a full rebind; 0x4 and 0x8 only record whether a date range was
     * found.
     */
    var mDirtyFlags: Long = -1

    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds))

    init {
        cardView.setTag(null)
        datesView.setTag(null)
        divider.setTag(null)
        subtitleView.setTag(null)
        priceView.setTag(null)
        labelView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Only variable id 8 is accepted. The value is cast to OrderPromotion, so a value of another
     * type throws ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (8 == variableId) {
            owner = variable as OrderPromotion?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(8)
            super.requestRebind()
        } else {
            return false
        }
        return true
    }

    public override fun executeBindings() {
        // Flags are read and cleared under the lock, so an owner set during this pass schedules
        // another pass.
        var mDirtyFlagsLocal: Long = 0
        synchronized(this) {
            mDirtyFlagsLocal = mDirtyFlags
            mDirtyFlags = 0x0L
        }
        val owner = this.owner as OrderPromotion?
        var running: Boolean = false
        val stringPercentsAndroidResGetStringOwnerPercentParseFloatCardViewJavaLangStringStringValueJavaLangFloat: String?
        val ownerPercent: String?
        val ownerTitle: String?
        val ownerCriteria: PromotionCriteria?
        val stringDatesRangeAndroidResGetStringDatesRangeOwnerCriteriaDateRangeStart: String?
        val ownerCriteriaDateRange: DateRange?
        var ownerCriteriaDateRangeEnd: String? = null
        var ownerCriteriaDateRangeStart: String? = null
        val datesRendererRunningAndroidViewViewVISIBLEAndroidViewViewGONE: Int
        // An owner change or a full rebind recomputes everything. A null owner gives a null
        // percent, title and criteria.
        if ((mDirtyFlagsLocal and 0x3L) != 0L) {

                    ownerPercent = owner?.percent
                    ownerTitle = owner?.title
                    ownerCriteria = owner?.criteria

            // Example: " 12.5 " becomes 12.5f, and null, blank or non-numeric text becomes 0f, so
            // the label can still be formatted.
            val ownerPercentParseFloat = ownerPercent?.trim()?.toFloatOrNull() ?: 0f
            if (ownerCriteria != null) {
                ownerCriteriaDateRange = ownerCriteria.getDateRange()
            } else {
                ownerCriteriaDateRange = null
            }
            // The label always gets the percent format, and a missing owner formats as 0f.
            stringPercentsAndroidResGetStringOwnerPercentParseFloatCardViewJavaLangStringStringValueJavaLangFloat =
                labelView.getResources().getString(R.string.format_string_percents, ownerPercentParseFloat)
            // A date range on the criteria decides whether the dates line is shown.
            if (ownerCriteriaDateRange != null) {
                running = true
            } else {
                running = false
            }
            if ((mDirtyFlagsLocal and 0x3L) != 0L) {
                if (running) {
                    mDirtyFlagsLocal = mDirtyFlagsLocal or 0x8L
                } else {
                    mDirtyFlagsLocal = mDirtyFlagsLocal or 0x4L
                }
            }

                    if (ownerCriteriaDateRange != null) {
                        ownerCriteriaDateRangeEnd = ownerCriteriaDateRange.getEnd()
                        ownerCriteriaDateRangeStart = ownerCriteriaDateRange.getStart()
                    }

            // A missing range makes the line INVISIBLE, so it keeps its space in the card layout.
            datesRendererRunningAndroidViewViewVISIBLEAndroidViewViewGONE = if (running) View.VISIBLE else View.INVISIBLE
            // The dates text is built from both ends even when they are null, and it is set
            // whatever the line's visibility is.
            stringDatesRangeAndroidResGetStringDatesRangeOwnerCriteriaDateRangeStart = datesView.getResources()
                .getString(
                    R.string.format_string_dates_range,
                    ownerCriteriaDateRangeStart, ownerCriteriaDateRangeEnd
                )
        } else {
            datesRendererRunningAndroidViewViewVISIBLEAndroidViewViewGONE = 0
            stringDatesRangeAndroidResGetStringDatesRangeOwnerCriteriaDateRangeStart = null
            stringPercentsAndroidResGetStringOwnerPercentParseFloatCardViewJavaLangStringStringValueJavaLangFloat = null
            ownerTitle = null
            ownerCriteria = null
        }
        if ((mDirtyFlagsLocal and 0x3L) != 0L) {
            this.datesView.setVisibility(datesRendererRunningAndroidViewViewVISIBLEAndroidViewViewGONE)
            TextBindingAdapter.setText(labelView, stringPercentsAndroidResGetStringOwnerPercentParseFloatCardViewJavaLangStringStringValueJavaLangFloat)
            TextBindingAdapter.setText(subtitleView, ownerTitle)
            TextBindingAdapter.setText(datesView, stringDatesRangeAndroidResGetStringDatesRangeOwnerCriteriaDateRangeStart)
            // The promotion type, which is null when the owner is null, sets the divider's
            // background, priceView's text and the text colour of both labelView and priceView.
            PromotionBindings.setPromotionBackground(divider, owner?.type)
            PromotionBindings.setPromotionText(priceView, owner?.type)
            PromotionBindings.setPromotionTextColor(labelView, owner?.type)
            PromotionBindings.setPromotionTextColor(priceView, owner?.type)
        }
    }

    /**
     * Only this binding's own flags count, because it has no child bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x2, which forces a full pass on the next executeBindings.
            mDirtyFlags = 0x2L
        }
        super.requestRebind()
    }

    /**
     * No fields are observed, so no change notification can mark this binding dirty.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: android.util.SparseIntArray = android.util.SparseIntArray()
        init {
            sViewsWithIds.put(io.uployal.pro.R.id.percent_layout, 6)
        }
    }
}
