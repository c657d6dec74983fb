/*
 * Handles the completion of a location settings check. A successful task does nothing, while an
 * ApiException with RESOLUTION_REQUIRED starts the system dialog that lets the user change the
 * settings. The launcher held by LocationHelper is tried first, and other status codes are
 * ignored.
 */
package ua.com.wl.data.system

import android.app.Activity
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

@Suppress("DEPRECATION")
class ResolutionListener(
    private val locationHelper: LocationHelper,
    private val activity: Activity,
) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        try {
            // getResult rethrows a failed task's error as ApiException, so only failures reach the
            // catch.
            task.getResult(ApiException::class.java)
        } catch (exception: ApiException) {
            when (exception.statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    // If the exception is not resolvable or has no intent sender, the return
                    // leaves onComplete before either route runs; a SendIntentException from
                    // starting the dialog is dropped.
                    try {
                        // Without a launcher the resolution dialog is started directly on the activity
                        locationHelper.activityResultLauncher?.launch(
                            IntentSenderRequest.Builder(
                                (exception as? ResolvableApiException)?.resolution?.intentSender ?: return
                            ).build()
                        ) ?: (exception as? ResolvableApiException)?.startResolutionForResult(
                            activity,
                            12987
                        )
                    } catch (e: IntentSender.SendIntentException) {
                    }
                }
            }
        }
    }
}
