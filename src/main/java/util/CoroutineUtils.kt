/*
 * Static entry points that forward to navigation, Flow collection, dagger-android injection and
 * resource lookups. Java callers reach them through @JvmStatic. Three names return the same
 * NavController lookup.
 */
package util

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest as collectLatestOf
import kotlinx.coroutines.flow.emitAll as emitAllOf

/**
 * Small helpers the screens call by one name: their navigation controller, collecting a flow
 * that may be absent, injection of a dialog, a colour as a drawable.
 */
object CoroutineUtils {

    /** The controller of the navigation host that holds the fragment. */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /**
     * The same lookup as findNavController.
     */
    @JvmStatic
    fun navController(fragment: Fragment): NavController = findNavController(fragment)

    /**
     * Only returns the controller; the caller still performs the navigation.
     */
    @JvmStatic
    fun navigateTo(fragment: Fragment): NavController = findNavController(fragment)

    /** Collects every value; an absent flow is nothing to collect. */
    suspend fun <T> collect(flow: Flow<T>?, action: suspend (T) -> Unit) {
        // A null flow returns at once without suspending.
        flow?.collect { action(it) }
    }

    /** A new value cancels the action still running for the one before. */
    suspend fun <T> collectLatest(flow: Flow<T>?, action: suspend (T) -> Unit) {
        // Example: if 2 arrives while action(1) is still running, action(1) is cancelled and
        // action(2) runs.
        flow?.collectLatestOf(action)
    }

    /**
     * Suspends until the flow completes, passing each of its values to the collector in order.
     */
    suspend fun <T> emitAll(flow: Flow<T>, collector: FlowCollector<T>) {
        collector.emitAllOf(flow)
    }

    /** Injects the fragment's @Inject members from the application's dagger-android injector. */
    @JvmStatic
    fun inject(fragment: Fragment) = AndroidSupportInjection.inject(fragment)

    /**
     * The colour is read through the context, so that context's resource qualifiers, such as night
     * mode, decide the value.
     */
    @JvmStatic
    fun colorDrawable(context: Context, @ColorRes id: Int): Drawable = ColorDrawable(ContextCompat.getColor(context, id))

    /** Orders nulls first, then by natural order. */
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
