/*
 * Sends an app-internal broadcast.
 */
package utils

import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Sends the action with its extras as a broadcast to this app's own receivers. */
fun Context.sendAppBroadcast(action: String, extras: Bundle) {
    // setPackage limits delivery to receivers in this app's package. The extras are copied into
    // the intent.
    sendBroadcast(Intent(action).setPackage(packageName).putExtras(extras))
}
