/*
 * A RecyclerView row that is its own LifecycleOwner. onBind replaces the previous bind's lifecycle
 * with a fresh resumed one, then binds the item. recycle destroys that lifecycle, which cancels
 * the coroutines and observers of that bind. The many scope and view properties are other names
 * for the same few values.
 */
package viewholders

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row bound through its layout's data binding. Each bind gets a fresh lifecycle, so the
 * clicks and observers a bind starts in [scope] or with [lifecycleOwner] end when the row is
 * rebound or recycled. Without an override the item is handed to the layout's `item` variable.
 */
open class BaseViewHolder<out B : ViewDataBinding, in T>(val view: View) :
    RecyclerView.ViewHolder(view), LifecycleOwner {

    /**
     * The view must be the root of a data-binding layout. A null binding fails here, at
     * construction.
     */
    val binding: B = DataBindingUtil.bind<B>(view)!!

    /**
     * Replaced on each rebind, because a destroyed registry can't be moved back up.
     */
    private var registry = LifecycleRegistry(this)

    /**
     * Always the registry of the current bind.
     */
    override val lifecycle: Lifecycle get() = registry

    val lifecycleOwner: LifecycleOwner get() = this

    /**
     * Read anew each time. A scope taken during one bind is cancelled when that bind's lifecycle
     * is destroyed.
     */
    val scope: LifecycleCoroutineScope get() = registry.coroutineScope

    /**
     * Another name for the current bind's scope.
     */
    val lifecycleScope: LifecycleCoroutineScope get() = scope

    val viewScope: LifecycleCoroutineScope get() = scope

    val coroutineScope: LifecycleCoroutineScope get() = scope

    val holderScope: LifecycleCoroutineScope get() = scope

    /**
     * The context of the row's view.
     */
    val context: Context get() = itemView.context

    val rootView: View get() = itemView

    val containerView: View get() = itemView

    /** Binds [item]; a null item (a placeholder) leaves the row empty until it loads. */
    fun onBind(item: T?) {
        // The state is INITIALIZED only before the first bind. Example: the first bind goes from
        // INITIALIZED to RESUMED. The second bind moves the old registry to DESTROYED, cancelling
        // its jobs, then takes a new registry to RESUMED.
        if (registry.currentState != Lifecycle.State.INITIALIZED) {
            registry.currentState = Lifecycle.State.DESTROYED
            registry = LifecycleRegistry(this)
        }
        // Resumed before the item is bound, so work launched in onBindData or onSafeBind starts at
        // once.
        registry.currentState = Lifecycle.State.RESUMED
        // A null item still gets a fresh lifecycle but no data binding.
        if (item != null) {
            onBindData(item)
            onSafeBind(item)
        }
    }

    /**
     * Another name for onBind.
     */
    fun bind(item: T?) = onBind(item)

    /** Sets the layout's `item` variable (id 8) and applies it at once. */
    open fun onBindData(item: T) {
        binding.setVariable(8, item)
        // Applied now instead of on the next frame, so the row holds its values before it is
        // measured.
        binding.executePendingBindings()
    }

    /** Called after [onBindData] with the same, non-null item. */
    open fun onSafeBind(item: T) {}

    /**
     * Both names end in recycle.
     */
    fun onUnbind() = onViewRecycled()

    open fun onViewRecycled() = recycle()

    /** Ends this bind's lifecycle: its clicks, collectors and observers stop. */
    open fun recycle() {
        // The lifecycle library does not allow a move from INITIALIZED straight to DESTROYED, so a
        // row never bound is left alone.
        if (registry.currentState != Lifecycle.State.INITIALIZED) {
            // Cancels scope's coroutines and stops observers tied to lifecycleOwner. The next
            // onBind replaces this registry.
            registry.currentState = Lifecycle.State.DESTROYED
        }
    }
}
