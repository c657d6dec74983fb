/*
 * Posts a value into LiveData and skips the post when the target is missing.
 */
package ua.com.wl.core.extensions.lifecycle

import androidx.lifecycle.MutableLiveData

/** Hands [event] to whoever observes [target]; nothing happens without one. */
fun <T> sendEvent(target: MutableLiveData<T>?, event: T) {
    target?.value = event
}
