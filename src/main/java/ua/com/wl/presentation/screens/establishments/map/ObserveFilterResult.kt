/*
 * Stores kind, possibly null, as the view model's current city id.
 */
package ua.com.wl.presentation.screens.establishments.map

import com.google.android.play.core.assetpacks.c1_2

internal fun MapFragment.observeFilterResult(kind: Int?) {
 c1_2.f1<Int>(this, "city_id")
 viewModel?.currentCityId?.value = kind
}
