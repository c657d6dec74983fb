/*
 * Lists a shop's happy hours, one row per HappyHour, splitting each into a day label and a time
 * range held in separate views of WeekTimeSlotBinding. The holder extends
 * BaseHappyHoursViewHolder, not the BaseViewHolder used by the schedule list, and reads the
 * twelve-hour flag from the Configurator supplied when the adapter is built.
 * ShopHappyHoursBottomSheetDialog attaches this adapter and pushes the view model's list into it.
 */
package ua.com.wl.presentation.screens.shop.shop_happy_hours

import android.view.View
import android.view.ViewGroup
import app.binding.WeekTimeSlotBinding
import extensions.inflate
import shop.HappyHour
import io.uployal.pro.R
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.shop.extensions.WeekDay
import ua.com.wl.presentation.views.adapters.DataListAdapter
import ua.com.wl.utils.DateFormatter as DateFormatter2
import holders.BaseHappyHoursViewHolder

class HappyHoursAdapter(private val configurator: Configurator) :
    DataListAdapter<HappyHour, HappyHoursAdapter.HappyHoursViewHolder>() {

    /**
     * Every row, whatever its view type, is inflated from item_shop_happy_hours.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HappyHoursViewHolder {
        val itemView = parent.inflate(R.layout.item_shop_happy_hours)
        return HappyHoursViewHolder(itemView)
    }

    inner class HappyHoursViewHolder(itemView: View)
        : BaseHappyHoursViewHolder<WeekTimeSlotBinding, HappyHour>(itemView) {

        override fun onBindData(item: HappyHour) {
            // Each known weekDay number maps to its short day string followed by a colon, so a
            // Monday entry shows the MON text plus ":". The MON_FRI and SAT_SUN group numbers get
            // their own labels, and an unknown number yields an empty string with no colon.
            binding.timeSlotView.text = when (item.weekDay) {
                WeekDay.MONDAY.number -> StringBuilder()
                    .append(itemView.context.getString(R.string.MON))
                    .append(":")
                    .toString()
                WeekDay.TUESDAY.number -> StringBuilder()
                    .append(itemView.context.getString(R.string.TUE))
                    .append(":")
                    .toString()
                WeekDay.WEDNESDAY.number -> StringBuilder()
                    .append(itemView.context.getString(R.string.WED))
                    .append(":")
                    .toString()
                WeekDay.THURSDAY.number -> StringBuilder()
                    .append(itemView.context.getString(R.string.THU))
                    .append(":")
                    .toString()
                WeekDay.FRIDAY.number -> StringBuilder()
                    .append(itemView.context.getString(R.string.FRI))
                    .append(":")
                    .toString()
                WeekDay.SATURDAY.number -> StringBuilder()
                    .append(itemView.context.getString(R.string.SAT))
                    .append(":")
                    .toString()
                WeekDay.SUNDAY.number -> StringBuilder()
                    .append(itemView.context.getString(R.string.SUN))
                    .append(":")
                    .toString()
                WeekDay.MON_FRI.number -> StringBuilder()
                    .append(itemView.context.getString(R.string.MON_FRI))
                    .append(":")
                    .toString()
                WeekDay.SAT_SUN.number -> StringBuilder()
                    .append(itemView.context.getString(R.string.SAT_SUN))
                    .append(":")
                    .toString()
                else -> ""
            }
            // endTime and startTime are formatted separately, each with
            // configurator.isTwelveHourFormat read at bind time, so a change to that setting shows
            // up once rows are rebound.
            val timeUntil = DateFormatter2.formatTime(item.endTime, is12HourFormat = configurator.isTwelveHourFormat)
            val timeFrom = DateFormatter2.formatTime(item.startTime, is12HourFormat =configurator.isTwelveHourFormat)
            // Note the order: the start time is written first, then the end, so 10:00 to 12:00
            // shows as "10:00-12:00".
            binding.timeRangeView.text = "$timeFrom-$timeUntil"
        }
    }
}
