/*
 * Fills a promotion card from the Promotion stored in owner. The percent string becomes a
 * formatted label, the criteria's date range becomes a dates line, and the promotion type sets the
 * divider background and the type and label text and colours through PromotionBindings.
 * setVariable stores the promotion and sets bit 1, invalidateAll sets bit 2, and executeBindings
 * swaps the bits out under the lock and rewrites every view when either is set. Nothing is
 * observed, so changes inside a promotion only show after it is set again.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.model.promotion.DateRange
import app.model.promotion.PromotionCriteria
import io.uployal.pro.R
import promotion.Promotion
import ua.com.wl.presentation.views.binding.PromotionBindings
import widgets.TextBindingAdapter

/** The card's dates line and type label (CardTextBaseBinding's title and price views). */
private val CardTextBaseBinding.dateRangeView get() = titleView
private val CardTextBaseBinding.typeView get() = priceView

/** The offer's promotion under the names this binding reads: its name the subtitle, the criteria's dates. */
private val Promotion.subtitle get() = name
private fun PromotionCriteria.dateRange() = datesRange
private fun DateRange.start() = lower
private fun DateRange.end() = upper

/**
 * Slot 0 is the card; slots 1 to 5 are the text views and divider handed to the base class in its
 * parameter order. Slot 6 is collected by id only.
 */
class PercentItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : CardTextBaseBinding(
    bindingComponent,
    view,
    bindings[0] as MaterialCardView?,
    bindings[2] as MaterialTextView?,
    bindings[5] as View?,
    bindings[1] as MaterialTextView?,
    bindings[4] as MaterialTextView?,
    bindings[3] as MaterialTextView?
) {
    // 1: promotion changed, 2: initial binding
    var mDirtyFlags: Long = -1L

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 7, null, VIEWS_WITH_IDS)
    )

    init {
        cardView.tag = null
        dateRangeView.tag = null
        divider.tag = null
        subtitleView.tag = null
        typeView.tag = null
        labelView.tag = null
        view.setTag(R.id.dataBinding, this)
        // Replaces the -1 start value with bit 2, so the first pass fills every view.
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // With a null owner every text is null except the label, which formats 0, and the dates
        // line is hidden.
        val promotion = owner as Promotion?
        var dateRangeVisibility = 0
        // Mask 3: a promotion was set (bit 1) or the binding was invalidated (bit 2).
        val ownerDirty = dirtyFlags and 3L
        val subtitle: String?
        val percentText: String?
        val dateRangeText: String?
        if (ownerDirty != 0L) {
            val percent: String?
            val criteria: PromotionCriteria?
            if (promotion != null) {
                percent = promotion.percent
                subtitle = promotion.subtitle
                criteria = promotion.criteria
            } else {
                percent = null
                subtitle = null
                criteria = null
            }
            // The string is trimmed before parsing, so " 15.5 " gives 15.5f. Null, blank or
            // non-numeric text such as "abc" gives 0f.
            val percentValue = percent?.trim()?.toFloatOrNull() ?: 0f
            val dateRange: DateRange? = if (criteria != null) {
                criteria.dateRange()
            } else {
                null
            }
            percentText = labelView.resources.getString(R.string.format_string_percents, percentValue)
            val hasDateRange = dateRange != null
            if (ownerDirty != 0L) {
                // Bits 4 and 8 only record the branch in the local copy and are not read again.
                dirtyFlags = dirtyFlags or (if (hasDateRange) 8L else 4L)
            }
            val end: String?
            val start: String?
            if (dateRange != null) {
                end = dateRange.end()
                start = dateRange.start()
            } else {
                end = null
                start = null
            }
            // 4 is View.INVISIBLE, so the dates line keeps its space when there is no range. The
            // text is still formatted, with null start and end.
            dateRangeVisibility = if (hasDateRange) 0 else 4
            dateRangeText = dateRangeView.resources.getString(R.string.format_string_dates_range, start, end)
        } else {
            dateRangeText = null
            percentText = null
            subtitle = null
        }
        if ((dirtyFlags and 3L) != 0L) {
            TextBindingAdapter.setText(dateRangeView, dateRangeText)
            dateRangeView.visibility = dateRangeVisibility
            // A null promotion passes a null type to each PromotionBindings call.
            PromotionBindings.setPromotionBackground(divider, promotion?.type)
            TextBindingAdapter.setText(subtitleView, subtitle)
            PromotionBindings.setPromotionText(typeView, promotion?.type)
            PromotionBindings.setPromotionTextColor(typeView, promotion?.type)
            TextBindingAdapter.setText(labelView, percentText)
            PromotionBindings.setPromotionTextColor(labelView, promotion?.type)
        }
    }

    public override fun setVariable(variableId: Int, value: Any?): Boolean {
        val handled: Boolean
        // 8 is the only id accepted. The as cast throws ClassCastException for a value that is not
        // a Promotion.
        if (8 == variableId) {
            owner = value as Promotion?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(8)
            requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * There are no included bindings, so only this binding's own bits count.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Overwrites any pending bit 1 with 2, which mask 3 still covers.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable is registered, so there is never a field change to handle.
     */
    public override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        val VIEWS_WITH_IDS = SparseIntArray()

        init {
            // Makes mapBindings collect percent_layout into slot 6.
            VIEWS_WITH_IDS.put(R.id.percent_layout, 6)
        }
    }
}
