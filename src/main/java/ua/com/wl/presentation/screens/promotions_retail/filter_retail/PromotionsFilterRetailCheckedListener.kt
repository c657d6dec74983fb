/*
 * Turns a radio-button choice into a new promotion-type filter on the given fragment. Each check
 * event replaces fragment.filter with a copy that changes only overallType, so shopId and
 * promoOrderBy keep their values. The "all types" button clears the type to null.
 */
package ua.com.wl.presentation.screens.promotions_retail.filter_retail

import android.widget.RadioGroup
import io.uployal.pro.R.id as ViewIds
import ua.com.wl.dlp.domain.interactors.PromoOverallType

class PromotionsFilterRetailCheckedListener(
    private val fragment: PromotionsFilterRetailFragment
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            ViewIds.all_types_radio_button -> fragment.filter = fragment.filter.copy(overallType = null)
            ViewIds.discount_radio_button -> fragment.filter = fragment.filter.copy(overallType = PromoOverallType.DISCOUNT)
            ViewIds.cash_back_radio_button -> fragment.filter = fragment.filter.copy(overallType = PromoOverallType.CASH_BACK)
            else -> fragment.filter = fragment.filter.copy()
        }
    }
}
