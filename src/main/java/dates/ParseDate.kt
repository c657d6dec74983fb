package dates

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date read with the pattern (e.g. "yyyy-MM-dd"); null when it can't be read. */
fun parseDate(pattern: String, date: String?): Date? =
    try { date?.let { SimpleDateFormat(pattern, Locale.getDefault()).parse(it) } } catch (e: ParseException) { null }
