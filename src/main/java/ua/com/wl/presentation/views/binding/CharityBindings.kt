/*
 * Binding adapters for the social-project screens: one shows how long a project runs, and one sets
 * up a bonus amount button. formatAmount prints amounts with grouped thousands and a dot for
 * decimals. The button's enabled state, colour and elevation come from comparing its own amount
 * with the user's bonus balance and with selectedCharityId. The CharityBindings object exposes two
 * of these top-level functions as static methods.
 */
package ua.com.wl.presentation.views.binding

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.BindingAdapter
import charity.CharityItem
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import app.util.ResourceUtils
import io.uployal.pro.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ua.com.wl.dlp.data.api.responses.embedded.charity.CharityStatusEnum
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment
import ua.com.wl.utils.DateFormatter
import ua.com.wl.utils.DateUtils
import ua.com.wl.utils.formatDate

@SuppressLint("SimpleDateFormat")
@BindingAdapter(value = ["binding_charity_daysLeft"])
fun setCharityDaysLeft(view: MaterialTextView, item: CharityItem?) {
    // INVISIBLE, not GONE, so the text keeps its place in the layout when a project has no end
    // date.
    if (item?.datesRange?.upper == null) view.visibility = View.INVISIBLE
    else {
        view.visibility = View.VISIBLE
        // Now and the end date both pass through the same pattern, so getDifference compares two
        // strings that are precise to the minute.
        val now =
            Date().let { date -> SimpleDateFormat("yyyy-MM-dd HH:mm").format(date) }.toString()
        val upper = item.datesRange?.upper
        val difference = DateUtils.getDifference(now, formatDate("yyyy-MM-dd HH:mm", upper, false))

        // Only ACTIVE projects show a day count; every other status, null included, shows the
        // ended text.
        view.text = when (item.status) {
            CharityStatusEnum.ACTIVE -> view.context.getString(
                R.string.SOCIAL_PROJECTS_DAYS_LEFT,
                difference.days
            )
            else -> view.context.getString(R.string.SOCIAL_PROJECTS_ENDED)
        }
    }
}

fun formatAmount(amount: String): String {
    var format = NumberFormat.getNumberInstance(Locale.FRANCE).format(amount.toDouble())
    format = format.replace(',', '.')
    return format
}

@BindingAdapter(value = ["binding_participate_button", "binding_participate_button_amount", "binding_participate_button_selectedCharityId", "binding_participate_bonusAmount"], requireAll = true)
fun setParticipateButton(
    button: MaterialButton,
    fragment: ToParticipateInSocialProjectFragment?,
    amount: Long,
    selectedCharityId: Long,
    bonusAmount: Long
) {
    // With no fragment the button keeps whatever text, state and listener it had before.
    if (fragment == null) return

    // The button reads the amount it gives.
    button.text = formatAmount(amount.toString())
    // For example, a balance of 500 and an amount of 1000 gives a disabled button; the balance is
    // narrowed to Int before the comparison.
    val enabled = bonusAmount.toInt() >= amount
    button.isEnabled = enabled
    button.setTextColor(
        ResourceUtils.getColor(
            button.context,
            when {
                // The disabled check comes first, so a disabled button stays grey even when its
                // amount equals selectedCharityId. The elevation below does not check enabled.
                !enabled -> R.color.color_text_grey
                selectedCharityId == amount -> R.color.color_branded
                else -> R.color.color_text_primary
            }
        )
    )
    button.elevation = if (selectedCharityId == amount) 6F else 0F

    button.setOnClickListener(ClearInputOnClickListener(fragment, amount))
}

/** The same helpers under the object the project detail binding calls them through. */
object CharityBindings {

    /**
     * The first argument can be a null project; it then turns into a null item, and the view
     * becomes invisible.
     */
    @JvmStatic
    fun formatAmount(amount: String): String = ua.com.wl.presentation.views.binding.formatAmount(amount)

    /** The days left of one project in full, as the list's card shows them. */
    @JvmStatic
    fun setCharityDaysLeft(view: MaterialTextView, project: charity.SocialProject?) = setCharityDaysLeft(
        view,
        project?.let { CharityItem(it.id, it.name, it.status, it.cityId, it.goal, it.collected, it.datesRange) }
    )
}
