/*
 * listen sets the callback, starts user consent and registers the receiver; the retriever's
 * broadcast reaches onReceive, which hands the consent intent to the callback; once the consumer
 * allows it, the screen passes the SMS text to readCode.
 */
package receivers

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Reads the SMS code through the SMS Retriever's user consent: once an SMS arrives, the consent intent it delivers
 * goes to [onConsentIntent] (the screen launches it); the text the consumer allows comes back in the activity result,
 * from which [readCode] takes the code. Registered by the screen while it is visible ([listen]).
 */
class SmsBroadcastReceiver : BroadcastReceiver() {

    /**
     * Null until listen sets it; while null, an arriving consent intent is dropped.
     */
    var onConsentIntent: ((Intent?) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        // A broadcast with no extras or no status is ignored silently.
        val status = BundleCompat.getParcelable(extras, SmsRetriever.EXTRA_STATUS, Status::class.java) ?: return
        // A timeout (five minutes without an SMS) delivers nothing.
        if (status.statusCode == CommonStatusCodes.SUCCESS) {
            // The consent intent may itself be null; it is passed on unchecked.
            onConsentIntent?.invoke(BundleCompat.getParcelable(extras, SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java))
        }
    }

    /**
     * CODE takes exactly six digits with no digit on either side: "Code 482913, valid 5 min" gives
     * 482913, while "1234567" gives nothing.
     */
    companion object {

        /** The code's length, as the screens' validator takes it. */
        private val CODE = Regex("(?<!\\d)\\d{6}(?!\\d)")

        /** Asks the SMS Retriever to wait for the next SMS (from any sender) and offer it through the consent screen. */
        @JvmStatic
        fun startConsent(activity: Activity) {
            SmsRetriever.getClient(activity).startSmsUserConsent(null)
        }

        /**
         * Waits for the next SMS (from any sender) and registers [receiver] on [activity] for it; the screen
         * unregisters it when it stops.
         */
        @JvmStatic
        fun listen(activity: Activity, receiver: SmsBroadcastReceiver, onConsentIntent: (Intent?) -> Unit) {
            // Set before registering, so the first broadcast already finds the callback.
            receiver.onConsentIntent = onConsentIntent
            SmsRetriever.getClient(activity).startSmsUserConsent(null)
            // Exported because the broadcast comes from Google Play services in another process;
            // SEND_PERMISSION limits senders to holders of that permission.
            ContextCompat.registerReceiver(
                activity, receiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED
            )
        }

        /** Hands the first six-digit number of [message] to [onCode]; nothing when it holds none. */
        @JvmStatic
        fun readCode(onCode: (String) -> Unit, message: String?) {
            // A null message returns at once; find takes only the first match.
            CODE.find(message ?: return)?.let { onCode(it.value) }
        }
    }
}
