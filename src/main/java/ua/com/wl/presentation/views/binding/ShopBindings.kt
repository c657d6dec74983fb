/*
 * Binding adapters for the shop screen. Each list adapter here builds a new RecyclerView adapter
 * on every call, attaches it and then fills it, so a rebind starts the list over. The text
 * adapters format distance and cash-back labels. setCardBackground builds a card drawable with
 * rounded top corners and a shadow.
 */
@file:JvmName("ShopBindings")

package ua.com.wl.presentation.views.binding

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.google.android.play.core.assetpacks.c1_2
import app.util.ResourceUtils
import app.shop.delivery.JallaLiaDeliveryPricesRange
import io.uployal.pro.R
import jallalia.JallaLiaSchedule
import app.shop.model.Shop
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopService
import ua.com.wl.presentation.screens.shop.DeliveryPriceAdapter
import ua.com.wl.presentation.screens.shop.DeliveryPriceAdapter.DeliveryPriceViewHolder
import ua.com.wl.presentation.screens.shop.ServiceAdapter
import ua.com.wl.presentation.screens.shop.ServiceAdapter.ServiceViewHolder
import ua.com.wl.presentation.screens.shop.WorkScheduleAdapter
import ua.com.wl.presentation.screens.shop.WorkScheduleAdapter.WorkScheduleViewHolder
import ua.com.wl.presentation.views.adapters.DataListAdapter
import com.google.android.material.shape.MaterialShapeDrawable as f_2
import com.google.android.material.shape.ShapeAppearanceModel as i_2

/**
 * The bottom corners stay square, and the drawable itself draws the shadow, using the elevation
 * and shadow colour set below.
 */
fun setCardBackground(view: LinearLayoutCompat) {
    val cornerSize = view.resources.getDimension(R.dimen.corner_size)

    // shape with two rounded corners
    val builder = i_2.Builder()
    builder.setTopLeftCornerSize(cornerSize)
    builder.setTopRightCornerSize(cornerSize)

    val shapeAppearanceModel = builder.build()

    val shapeDrawable = f_2(shapeAppearanceModel)

    shapeDrawable.setFillColor(
        ColorStateList.valueOf(
            ResourceUtils.getColor(
                view.context,
                R.color.color_background_card_primary
            )
        )
    )
    shapeDrawable.setElevation(5F)
    shapeDrawable.setShadowCompatibilityMode(2)
    shapeDrawable.setShadowColor(
        ResourceUtils.getColor(
            view.context,
            R.color.color_illustration_gray
        )
    )

    view.background = shapeDrawable
}

@BindingAdapter(value = ["binding_delivery_list_shop"])
fun setRouteAdapter(view: RecyclerView, shop: Shop?) {
    // With a null shop the list keeps its previous adapter and visibility.
    if (shop == null) return

    // delivery price ranges of the shop
    val priceRanges = c1_2.b1(shop)

    val adapter: DataListAdapter<JallaLiaDeliveryPricesRange, DeliveryPriceViewHolder> =
        DeliveryPriceAdapter()

    // An empty range list hides the list completely, so it takes up no space.
    view.visibility =
        if (priceRanges.isEmpty()) View.GONE
        else View.VISIBLE

    // The adapter is attached before updateItems, so the items are handed to an adapter the view
    // already uses.
    view.adapter = adapter

    adapter.updateItems(priceRanges, false)
}

@BindingAdapter(value = ["binding_work_list_schedule", "binding_shop_configurator"], requireAll = true)
fun setConfiguratorAdapter(
    view: RecyclerView,
    workSchedules: List<JallaLiaSchedule>?,
    configurator: Configurator
) {

    // configurator must not be null, and requireAll means the adapter runs only when both
    // attributes are bound.
    val adapter: DataListAdapter<JallaLiaSchedule, WorkScheduleViewHolder> = WorkScheduleAdapter(configurator)

    view.adapter = adapter

    // Null schedules leave the new, empty adapter in place, which clears any rows shown before.
    workSchedules?.let { adapter.updateItems(it, false) }
}

@BindingAdapter(value = ["binding_active_distance_text"])
fun setDistanceText(view: MaterialTextView, distance: Float?) {
    // -1 marks a missing distance, so null, and also a real value of -1, show the route text. Any
    // other value is printed with three decimals in the default locale, e.g. 2.5f becomes "2.500".
    val d = distance ?: -1f
    view.text = if (d == -1f) view.context.getString(R.string.ROUTE)
    else view.context.getString(R.string.KILOMETERS, String.format("%.3f", d))
}

@BindingAdapter(value = ["binding_active_cash_bask_text"])
fun setCashBackText(view: MaterialTextView, cashBack: Int) {
    // The percent sign is appended after the localized label, e.g. 5 gives the cash-back text
    // followed by " 5%".
    view.text = view.context.getString(R.string.CASH_BACK) + " $cashBack%"
}


@BindingAdapter(value = ["binding_shop_service_list"])
fun setShopAdapter(view: RecyclerView, shopServices: List<ShopService>?) {
    // As with the schedule list, a null service list leaves a fresh, empty adapter attached.
    val adapter: DataListAdapter<ShopService, ServiceViewHolder> = ServiceAdapter()

    view.adapter = adapter

    shopServices?.let { adapter.updateItems(it, false) }
}
