/*
 * Runs the overall promotions screen on the shared promotions base, with one fixed promo overall
 * type for the whole screen. It reads the type once from the screen's extras and puts it into
 * every filter built for a shop.
 */
package ua.com.wl.presentation.screens.promotions_retail.overall

import android.app.Application
import android.os.Bundle
import app.repository.PromoRepository
import app.repository.ApiService
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.presentation.screens.promotions_retail.AbsPromotionsFragmentVM
import ua.com.wl.presentation.screens.promotions_retail.filter_retail.PromotionsRetailFilter

class OverallPromotionsFragmentVM(
    extras: Bundle,
    application: Application,
    shopsInteractor: ApiService,
    promotionsInteractor: PromoRepository,
    configurator: Configurator
) : AbsPromotionsFragmentVM(application, shopsInteractor, promotionsInteractor, configurator) {

    /**
     * Bundle.getString with a default returns DISCOUNT's name when the key is absent or null.
     * valueOf then throws IllegalArgumentException if the stored string is not exactly the name of
     * a constant.
     */
    private val promoOverallType: PromoOverallType = extras.getString("promo_overall_type", PromoOverallType.DISCOUNT.name).run {
        PromoOverallType.valueOf(this)
    }

    /**
     * A null shopId is passed through to the filter unchanged. Only the shop varies between calls,
     * and the type stays the one read at construction.
     */
    override fun filterForShop(shopId: Int?): PromotionsRetailFilter {
        return PromotionsRetailFilter(
            shopId = shopId,
            overallType = promoOverallType
        )
    }
}
