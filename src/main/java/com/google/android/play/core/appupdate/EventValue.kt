package com.google.android.play.core.appupdate

/** A form field's text as an event's value: a blank field counts as no value. */
fun eventValueOf(text: CharSequence?): String? = text?.toString()?.takeIf { it.isNotBlank() }
