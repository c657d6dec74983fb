/*
 * Hands a URI to whichever installed app views it.
 */
package ua.com.wl.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a link outside the app through an ACTION_VIEW intent; with no app to handle it, nothing
 * happens.
 */
object LinkOpener {
    fun open(context: Context, uri: Uri) {
        // Any exception from startActivity ends the call quietly, not only a missing handler.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (_: Exception) {
            // Activity was not found for intent
        }
    }
}
