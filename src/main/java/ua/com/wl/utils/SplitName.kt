/*
 * Splits a full name typed in one field into first, patronymic and family parts, chosen by word
 * count.
 */
package ua.com.wl.utils

/**
 * A full name typed in one field split the way Profile.fullName joins it (first, patronymic, family): one word is the
 * first name, two are first and family name, more put the words between them into the patronymic. Null or blank
 * gives no parts.
 */
fun String?.splitName(): NameWrapper {
    // Any run of spaces, tabs or newlines is one break. The trim and the filter drop empty words,
    // so "  " gives an empty list.
    val words = this?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }.orEmpty()
    // "Anna Maria Lee Smith" has four words: first name Anna, patronymic "Maria Lee", family name
    // Smith.
    return when (words.size) {
        0 -> NameWrapper()
        1 -> NameWrapper(firstName = words[0])
        2 -> NameWrapper(firstName = words[0], familyName = words[1])
        else -> NameWrapper(words.first(), words.subList(1, words.size - 1).joinToString(" "), words.last())
    }
}
