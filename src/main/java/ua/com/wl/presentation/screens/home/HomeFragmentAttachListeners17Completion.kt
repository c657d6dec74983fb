/*
 * Hands the booking navigation and this fragment to ifResumed; the throwable argument is ignored.
 */
package ua.com.wl.presentation.screens.home

import ua.com.wl.core.extensions.lifecycle.ifResumed

class HomeFragmentAttachListeners17Completion(private val fragment: HomeFragment) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        ifResumed(HomeFragmentAttachListeners17Book(fragment), fragment)
    }

}
