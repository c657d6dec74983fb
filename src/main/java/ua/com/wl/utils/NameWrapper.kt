/*
 * Holds up to three optional name parts, each null by default, with data class equality and copy.
 */
package ua.com.wl.utils

data class NameWrapper(
    val firstName: String? = null,
    val patronymic: String? = null,
    val familyName: String? = null
)
