/*
 * On a second-tab event, opens city selection through the activity's current NavController with
 * back navigation off and only_update set, and does nothing without a controller.
 */
package ua.com.wl.presentation.screens.main

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import io.uployal.pro.R

class SelectCityObserver(val activity: MainActivity) :
	Observer<MainEvent.SecondTabEvent> {

	override fun onChanged(event: MainEvent.SecondTabEvent) {
		activity.navControllerData?.value?.navigate(
			R.id.action_global_select_city,
			bundleOf(
				"nav_back_supported" to false,
				"only_update" to true,
			)
		)
	}

}
