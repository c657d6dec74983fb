package validation

import ua.com.wl.data.properties.Country
import ua.com.wl.utils.Validator

/**
 * True when the phone, as the masked phone field writes it, fits the pattern of one of the countries the app serves;
 * an empty or malformed phone is refused.
 */
fun isPhoneValid(phone: String?): Boolean = Country.values().any { Validator.matchesPattern(phone, it.regex) }
