package errors

import android.content.Context

/** The message a screen shows for a failed request (the same text as the state screens' error). */
fun errorMessage(context: Context, error: Throwable?): String = getErrorResourceText(context, error)
