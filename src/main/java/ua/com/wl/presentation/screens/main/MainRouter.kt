/*
 * Defers push routing until the activity's NavController LiveData holds a controller. It then
 * hands the push type, the extras with numeric ids and the click action to MainRouteNavigation
 * through a CallbackObserver.
 */
package ua.com.wl.presentation.screens.main

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController

/** Routes one push's extras on the selected tab's controller, once it is there. */
internal object MainRouter {

    fun route(
        notificationType: String?,
        extras: Bundle,
        clickAction: String?,
        liveNavController: MutableLiveData<NavController>,
        activity: MainActivity
    ) {
        liveNavController.observe(
            activity,
            CallbackObserver(MainRouteNavigation(notificationType, ids(extras), clickAction, liveNavController, activity))
        )
    }

    /** A push's data are strings (FCM's, and so its extras); the destinations take their ids (`*_id`) as integers. */
    internal fun ids(extras: Bundle): Bundle = Bundle(extras).apply {
        // Changes a copy, never the caller's bundle; for example, "offer_id" = "42" becomes the
        // Int 42, while a non-numeric or non-string value is left as it was.
        for (key in keySet().filter { it.endsWith("_id") }) getString(key)?.toIntOrNull()?.let { putInt(key, it) }
    }
}
