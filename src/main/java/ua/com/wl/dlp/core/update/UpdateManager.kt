/*
 * Lifecycle observer for MainActivity that shows an update button only when Play reports an
 * available update. onCreate finds the button by tag and wires its click to the store listing.
 * onResume fetches AppUpdateInfo, suspending through UpdateCompleteListener when the task is
 * unfinished, then sets visibility. onPause hides the button, so it stays hidden after each resume
 * until that check succeeds.
 */
package ua.com.wl.dlp.core.update

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import ua.com.wl.presentation.screens.main.MainActivity

class UpdateManager(
    activity: MainActivity,
    private val updateManager: AppUpdateManager,
) : DefaultLifecycleObserver {

    val activity: Activity = activity

    private var updateButton: View? = null

    override fun onCreate(owner: LifecycleOwner) {
        // If no view carries the tag, updateButton stays null and every later visibility change
        // does nothing.
        updateButton = activity.findViewById<View>(android.R.id.content)
            ?.findViewWithTag<View>("update_app_button")
            ?.apply { setOnClickListener(::onUpdateAppButtonClick) }
    }

    override fun onResume(owner: LifecycleOwner) {
        // The coroutine belongs to the owner's lifecycleScope and is cancelled when the owner is
        // destroyed.
        owner.lifecycleScope.launch {
            // Any failure, from the task or the cast, is dropped, leaving the button GONE as
            // onPause left it.
            runCatching {
                val task = updateManager.appUpdateInfo
                // Use the finished result directly, otherwise suspend until the task completes
                val result: Any = if (task.isComplete) {
                    // Rethrowing makes a finished failure follow the same failure path as the
                    // listener route.
                    task.exception?.let { throw it }
                    task.result
                } else {
                    suspendCoroutine<Any> { continuation ->
                        task.addOnCompleteListener(UpdateCompleteListener<AppUpdateInfo>(task, continuation))
                    }
                }
                // The bridge returns Any, so the result is cast back here.
                result as AppUpdateInfo
            }.onSuccess { updateInfo ->
                updateButton?.visibility =
                    if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        updateButton?.visibility = View.GONE
    }

    /**
     * Opens the store page for this app's package; if no app can handle it, the click does
     * nothing.
     */
    private fun onUpdateAppButtonClick(view: View) {
        with(activity) {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            try {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                // No app can open the store link
            }
        }
    }
}
