/*
 * One FAQ entry: a title and description, mapped by Gson from same-named JSON keys.
 */
package ua.com.wl.presentation.screens.faq

import com.google.gson.annotations.SerializedName as JsonKey

data class FaqItem(
    @JsonKey("title")
    val title: String,
    @JsonKey("description")
    val description: String
)
