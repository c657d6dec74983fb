/*
 * Provides a rounded date separator for history lists and a formatter that picks a date pattern
 * from the default locale's language and the date's year.
 */
package ua.com.wl.presentation.screens.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight as t_2
import androidx.compose.ui.unit.dp
import io.uployal.pro.R
import java.util.Locale
import org.joda.time.DateTime
import ua.com.wl.presentation.compose.smallGreyTextStyle as textStyle
import ua.com.wl.utils.formatDateByPattern

@Composable
fun SeparatorItem(date: String?) {
    // Padding comes before background, so the 12dp gaps above and below stay clear and the grey
    // rounded shape wraps only the text.
    Box(
        modifier = Modifier
            .padding(top = 12.dp, bottom = 12.dp)
            .background(colorResource(id = R.color.color_thirty), RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // A null date shows as empty text inside the rounded shape.
        Text(
            text = date.orEmpty(),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            style = textStyle(t_2.Medium)
        )
    }
}

fun formatDate(date: String?, isShort: Boolean): String {
    // displayLanguage names the language in the default display locale, so only a locale whose
    // name reads "English" gets month-first patterns.
    val language = Locale.getDefault().displayLanguage
    val currentYear = DateTime.now().year()
    // Joda treats a null date as now, so it counts as the current year; a string Joda cannot parse
    // throws IllegalArgumentException. For example, "2023-05-07" seen in 2024 under English gives
    // "MMM d yyyy", that is "May 7 2023".
    val isCurrentYear = currentYear == DateTime(date).year()
    val pattern = when {
        isCurrentYear -> if (language == "English") "MMMM d" else "d MMMM"
        else -> if (language == "English") "MMM d yyyy" else "d MMM yyyy"
    }

    return formatDateByPattern(pattern, date, isShort)
}
