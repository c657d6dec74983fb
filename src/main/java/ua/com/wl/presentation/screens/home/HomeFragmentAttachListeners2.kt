/*
 * On a view click, launches showRanksFor in the fragment's lifecycle scope; the clicked view is
 * unused.
 */
package ua.com.wl.presentation.screens.home

import android.view.View
import kotlinx.coroutines.launch
import ua.com.wl.core.extensions.lifecycle.lifecycleScope

class HomeFragmentAttachListeners2(private val fragment: HomeFragment) : (View) -> Unit {

    override fun invoke(vt: View) {
        fragment.lifecycleScope.launch { fragment.showRanksFor() }
    }

}
