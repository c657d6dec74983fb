/*
 * Gives every activity lifecycle callback an empty body, so activities registered with it see no
 * effect. Only onActivityCreated stays open for subclasses to override; every other callback is
 * final and does nothing.
 */
package ua.com.wl.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
    }

    final override fun onActivityStarted(activity: Activity) {}

    final override fun onActivityResumed(activity: Activity) {}

    final override fun onActivityPaused(activity: Activity) {}

    final override fun onActivityStopped(activity: Activity) {}

    final override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    final override fun onActivityDestroyed(activity: Activity) {}
}
