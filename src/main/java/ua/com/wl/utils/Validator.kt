/*
 * Holds phone and email patterns used to check user input; the phone regex depends on the
 * configured country.
 */
package ua.com.wl.utils

import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.properties.Country

class Validator(configurator: Configurator) {
    val phoneRegex =
        Country.valueOf(configurator.getProperty("DLP_COUNTRY", "UKRAINE")).regex
    val emailSplitPattern = "^(.+)@(.+)\$"
    val emailRegex = "[a-zA-Z\\d._%+-]+@[a-zA-Z\\d.-]+\\.[a-zA-Z]{2,}".toRegex()

    companion object {
        // The pattern is compiled on every call and must match the whole string; null or empty
        // input always gives false.
        fun matchesPattern(string: String?, pattern: String) =
            !string.isNullOrEmpty() && pattern.toRegex().matches(string)

        // Only the length is checked, not the characters
        fun isSixDigitCode(string: String?) = !string.isNullOrEmpty() && string.length == 6
    }
}
