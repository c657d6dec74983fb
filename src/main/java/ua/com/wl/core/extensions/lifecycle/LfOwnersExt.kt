/*
 * Fragment helpers that run work in the scope tied to the fragment's view. The resume check
 * happens inside the launched coroutine, so it sees the state at dispatch time rather than at call
 * time.
 */
package ua.com.wl.core.extensions.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope as ownerLifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment

// Context of the fragment's own lifecycle scope, not of its view
fun Fragment.fragmentContext() = ownerLifecycleScope.coroutineContext

/**
 * This scope is cancelled when the view is destroyed, and reading viewLifecycleOwner without a
 * view throws.
 */
val Fragment.lifecycleScope get() = viewLifecycleOwner.ownerLifecycleScope

fun BindingFragment<*, *>.ifResumed(block: () -> Unit) {
    // Skips the work when there is no view, since lifecycleScope would otherwise throw.
    if (view != null) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                block()
            }
        }
    }
}

fun BindingFragment<*, *>.launchIfResumed(block: suspend CoroutineScope.() -> Unit) {
    if (view != null) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                // The block runs as a separate coroutine in the view scope, using that scope's own
                // context rather than the outer Dispatchers.Main launch.
                lifecycleScope.launch(block = block)
            }
        }
    }
}
