package ua.com.wl.core.extensions.lifecycle

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Throws NullPointerException when no value has been set yet.
 */
fun <T> MutableLiveData<T>.requireValue(): T = value!!

fun <T, K, R> LiveData<T>.merge(other: LiveData<K>, transform: (T?, K?) -> R) =
    MediatorLiveData<R>().apply {
        addSource(this@merge) {
            // Either source reads both current values, so transformation gets null for a source
            // that has not emitted yet.
            setValueOnMain(transform.invoke(this@merge.value, other.value))
        }
        addSource(other) {
            setValueOnMain(transform.invoke(this@merge.value, other.value))
        }
    }

/**
 * Executor method to set value from any thread, main thread or secondary thread,
 * to avoid any exceptions
 */
fun <T> MutableLiveData<T>.setValueOnMain(value: T) {
    // Off the main thread postValue is used, so the value lands later and several quick posts may
    // collapse into the last one.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        setValue(value)
    } else {
        postValue(value)
    }
}
