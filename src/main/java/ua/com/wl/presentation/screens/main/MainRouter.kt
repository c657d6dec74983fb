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
            CallbackObserver(MainRouteNavigation(notificationType, extras, clickAction, liveNavController, activity))
        )
    }
}
