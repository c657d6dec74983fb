/*
 * On a third-tab event, opens shop selection through the activity's current NavController with
 * back navigation off, and does nothing when no controller exists.
 */
package ua.com.wl.presentation.screens.main

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import io.uployal.pro.R

class SelectShopObserver(val activity: MainActivity) :
	Observer<MainEvent.ThirdTabEvent> {

	override fun onChanged(event: MainEvent.ThirdTabEvent) {
		activity.navControllerData?.value?.navigate(
			R.id.action_global_select_shop,
			bundleOf("nav_back_supported" to false)
		)
	}

}
