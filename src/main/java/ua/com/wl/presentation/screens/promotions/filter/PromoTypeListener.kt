/*
 * Maps the checked button of the promo-type radio group onto the fragment's filter by replacing it
 * with a copy that carries the matching promoType.
 */
package ua.com.wl.presentation.screens.promotions.filter

import android.widget.RadioGroup
import io.uployal.pro.R
import ua.com.wl.dlp.domain.interactors.PromoType

class PromoTypeListener(val fragment: PromotionsFilterFragment) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The "all types" button sets promoType to null, and an unknown id returns early so the
        // filter stays as it was. This runs only after onCreate has set the lateinit filter,
        // because the listener is attached in onViewCreated.
        fragment.filter = when (checkedId) {
            R.id.all_types_radio_button ->
                fragment.filter.copy(promoType = null)
            R.id.offer_discount_radio_button ->
                fragment.filter.copy(promoType = PromoType.OFFER_DISCOUNT)
            R.id.offer_cash_back_radio_button ->
                fragment.filter.copy(promoType = PromoType.OFFER_CASH_BACK)
            R.id.receipt_discount_radio_button ->
                fragment.filter.copy(promoType = PromoType.RECEIPT_DISCOUNT)
            R.id.receipt_cash_back_radio_button ->
                fragment.filter.copy(promoType = PromoType.RECEIPT_CASH_BACK)
            R.id.category_discount_radio_button ->
                fragment.filter.copy(promoType = PromoType.CATEGORY_DISCOUNT)
            R.id.category_cashback_radio_button ->
                fragment.filter.copy(promoType = PromoType.CATEGORY_CASH_BACK)
            else -> return
        }
    }
}
