@file:JvmName("NameSplitter")

package ua.com.wl.utils

/**
 * A full name split as [app.data.profile.Profile.fullName] joins it: first name, patronymic, family name, each part
 * one word. One word is the first name, two are the first and family names, more put the middle words in the
 * patronymic. Null or blank gives no parts.
 */
fun String?.splitName(): NameWrapper {
    val words = this?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }.orEmpty()
    return when (words.size) {
        0 -> NameWrapper()
        1 -> NameWrapper(firstName = words[0])
        2 -> NameWrapper(firstName = words[0], familyName = words[1])
        else -> NameWrapper(
            firstName = words.first(),
            patronymic = words.subList(1, words.size - 1).joinToString(" "),
            familyName = words.last()
        )
    }
}
