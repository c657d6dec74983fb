/*
 * On a first-tab event, sends the activity's current NavController to chain selection with back
 * navigation off, and does nothing when no controller is set.
 */
package ua.com.wl.presentation.screens.main

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import io.uployal.pro.R

class SelectChainObserver(val activity: MainActivity) :
	Observer<MainEvent.FirstTabEvent> {

	override fun onChanged(event: MainEvent.FirstTabEvent) {
		activity.navControllerData?.value?.navigate(
			R.id.action_global_select_chain,
			bundleOf("nav_back_supported" to false)
		)
	}

}
