/*
 * Checks chosen pre-order params against the shop's schedule and stores them on the shop through
 * the ApiService. It also works out how long the shop needs to get an order ready for the chosen
 * delivery type.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.content.Context
import app.repository.ApiService
import app.shop.model.Shop
import dates.parseDate
import io.uployal.pro.R
import java.util.Calendar
import ua.com.wl.dlp.data.db.entities.embedded.shop.JallaLiaParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.shop.extensions.ScheduleStatus
import ua.com.wl.dlp.data.db.entities.shop.extensions.scheduleStatus
import ua.com.wl.dlp.domain.Result
import ua.com.wl.utils.currentDate

/**
 * The pre-order's params as the shop's row keeps them (Shop.openingHours), over the shops interactor, and the
 * shop's rules for them.
 */
class JallaLiaParamsUseCase(private val shops: ApiService, private val verifySchedule: Boolean = true) {

    /** The params as chosen; a time when the shop is closed is reported through [onError] and dropped. */
    fun verifyPreOrderParams(
        context: Context, shop: Shop, params: JallaLiaParams, verifySchedule: Boolean, onError: (String, String) -> Unit
    ): JallaLiaParams {
        val date = parseDate("yyyy-MM-dd", params.date)
        val time = params.time
        // verifyPreOrderParams follows its own verifySchedule argument, not the constructor's. A
        // date that fails to parse as "yyyy-MM-dd", or a missing time, also skips the check.
        if (!verifySchedule || date == null || time == null) return params
        val calendar = Calendar.getInstance().apply { this.time = date }
        // DAY_OF_WEEK runs from Calendar.SUNDAY (1) to SATURDAY (7); any status other than Closed
        // keeps the params as they are.
        if (shop.scheduleStatus(calendar.get(Calendar.DAY_OF_WEEK), time) !is ScheduleStatus.Closed) return params
        onError(context.getString(R.string.ORDER_NOT_AVAILABLE_AT_TIME), context.getString(R.string.PLEASE_CONSIDER_WORK_SCHEDULE))
        // Only the time is cleared; the date is kept.
        return params.copy(time = null)
    }

    /** Stores the params on the shop's row. */
    suspend fun updatePreOrderParams(shopId: Int, params: JallaLiaParams): Result<Shop> =
        shops.fetchShopById(shopId).flatMap { shop -> shops.updateShop(shop.also { it.openingHours = params }) }

    /** The earliest time a pre-order can be made for today: now ("HH:mm"). */
    fun minCurrentTime(): String = currentDate("HH:mm", null)

    fun isScheduleVerificationEnabled(): Boolean = verifySchedule

    /** The minutes the shop needs to get an order ready the chosen way (its expected readiness; 0 when it names none). */
    fun minOrderMinutes(shop: Shop): Int {
        val options = shop.permissions?.preOrderDeliveryOptions
        // Used as an expression, the when must cover every delivery type and null; e.g. TAKEAWAY
        // with an expected readiness of 20 gives 20.
        return when (shop.openingHours?.deliveryType) {
            PreOrderDeliveryType.DELIVERY -> options?.inDelivery
            PreOrderDeliveryType.TAKEAWAY -> options?.inTakeaway
            PreOrderDeliveryType.IN_PLACE -> options?.inPlace
            null -> null
        }?.expectedReadiness ?: 0
    }
}
