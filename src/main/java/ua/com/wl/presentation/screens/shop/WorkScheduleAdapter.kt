/*
 * Lists a shop's opening hours, one row per schedule entry, each with a weekday label and a time
 * range. The Configurator passed in at construction decides, through its twelve-hour flag, how
 * DateFormatter formats both times of every row.
 */
package ua.com.wl.presentation.screens.shop

import android.view.View
import android.view.ViewGroup
import app.binding.DayTimeBaseBinding
import extensions.inflate
import io.uployal.pro.R
import jallalia.JallaLiaSchedule
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.shop.extensions.WeekDay
import ua.com.wl.presentation.views.adapters.DataListAdapter
import ua.com.wl.utils.DateFormatter as DateFormatter2
import viewholders.BaseViewHolder

class WorkScheduleAdapter(private val configurator: Configurator) :
    DataListAdapter<JallaLiaSchedule, WorkScheduleAdapter.WorkScheduleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkScheduleViewHolder {
        val itemView = parent.inflate(R.layout.item_shop_pre_order_work_schedule)
        return WorkScheduleViewHolder(itemView)
    }

    inner class WorkScheduleViewHolder(itemView: View)
        : BaseViewHolder<DayTimeBaseBinding, JallaLiaSchedule>(itemView) {

        override fun onBindData(item: JallaLiaSchedule) {
            // weekDay is compared with the number of each WeekDay constant, covering single days
            // and the MON_FRI and SAT_SUN groups. Any other number gives an empty day label rather
            // than an error.
            binding.dayText.text = when (item.weekDay) {
                WeekDay.MONDAY.number -> itemView.context.getString(R.string.MON)
                WeekDay.TUESDAY.number -> itemView.context.getString(R.string.TUE)
                WeekDay.WEDNESDAY.number -> itemView.context.getString(R.string.WED)
                WeekDay.THURSDAY.number -> itemView.context.getString(R.string.THU)
                WeekDay.FRIDAY.number -> itemView.context.getString(R.string.FRI)
                WeekDay.SATURDAY.number -> itemView.context.getString(R.string.SAT)
                WeekDay.SUNDAY.number -> itemView.context.getString(R.string.SUN)
                WeekDay.MON_FRI.number -> itemView.context.getString(R.string.MON_FRI)
                WeekDay.SAT_SUN.number -> itemView.context.getString(R.string.SAT_SUN)
                else -> ""
            }
            val timeUntil = DateFormatter2.formatTime(item.timeUntil, is12HourFormat = configurator.isTwelveHourFormat)
            val timeFrom = DateFormatter2.formatTime(item.timeFrom, is12HourFormat =configurator.isTwelveHourFormat)
            // The start comes first with no spaces around the dash, so if formatTime returns
            // "09:00" and "18:00", the row reads "09:00-18:00".
            binding.timeText.text = "$timeFrom-$timeUntil"
        }
    }
}
