/*
 * Shows or hides a root layout from four bound variables: three Boolean states and a PagingState.
 * Each setter stores its value in the base class's field, sets its own dirty bit (1 enabled, 2
 * selected, 4 visible, 8 status) and asks for a rebind; invalidateAll sets 0x10. executeBindings
 * then recomputes the root's visibility whenever any of those bits is pending. The layout is
 * visible only for a loaded, empty page while no state flag is set, gated by the
 * ViewBindingFlags.enabled switch that a loading state clears.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import io.uployal.pro.R
import paging.PagingState
import ua.com.wl.presentation.views.binding.ViewBindingFlags

class IconMessageBinding7 private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ToggleBinding(
    component, view, os[0] as ConstraintLayout
) {
    companion object {
        /**
         * Maps the icon and message views to slots 1 and 2. This class keeps no field for either
         * of them.
         */
        val viewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.icon_image_view, 1)
            put(R.id.message_text_view, 2)
        }
    }

    /**
     * Pending-change bits, guarded by synchronized(this). init's invalidateAll replaces the
     * initial -1 with 0x10.
     */
    var dirtyFlags = -1L

    // The base's variables (mEnabledState ...) under the names this binding reads.
    @set:JvmName("assign_enabledState") private var enabledState: Boolean? get() = mEnabledState; set(value) { mEnabledState = value }
    /**
     * JvmName gives this setter, like the others here, a JVM name that can't clash with the
     * setSelectedState override below, which has the same JVM signature.
     */
    @set:JvmName("assign_selectedState") private var selectedState: Boolean? get() = mSelectedState; set(value) { mSelectedState = value }
    @set:JvmName("assign_visibleState") private var visibleState: Boolean? get() = mVisibleState; set(value) { mVisibleState = value }
    @set:JvmName("assign_status") private var status: PagingState? get() = mStatus; set(value) { mStatus = value }

    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 3, null, viewsWithIds)
    )

    init {
        rootLayout.tag = null
        view.setTag(R.id.dataBinding, this)
        // Queues a first pass that computes visibility even before any variable is set.
        invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        val enabledState = this.enabledState
        val selectedState = this.selectedState
        val visibleState = this.visibleState
        val status = this.status
        // 0x1f covers all four variables plus full invalidation, so every change leads to the same
        // single computation.
        val changedFlags = dirtyFlags and 0x1fL
        var enabled = false
        var selected = false
        var visible = false
        if (changedFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so unset states behave as false.
            enabled = ViewDataBinding.safeUnbox(enabledState)
            selected = ViewDataBinding.safeUnbox(selectedState)
            visible = ViewDataBinding.safeUnbox(visibleState)
        }
        if (changedFlags != 0L) {
            val view: View = rootLayout
            // Shown only for an empty loaded page while none of the state flags is set
            val isEmpty = if (!enabled && !selected && !visible) {
                if (status is PagingState.LoadedState) {
                    // Example: all three states are null, status is a LoadedState with isEmpty
                    // true, and ViewBindingFlags.enabled is false. The result is true, and the
                    // root becomes VISIBLE. If ViewBindingFlags.enabled is true, the root stays
                    // GONE.
                    if (!ViewBindingFlags.enabled) {
                        status.isEmpty
                    } else {
                        false
                    }
                } else {
                    if (status is PagingState.LoadingState) {
                        // This write clears ViewBindingFlags.enabled for every later read. A
                        // LoadedState that arrives afterwards can then show the layout.
                        ViewBindingFlags.enabled = false
                    }
                    false
                }
            } else {
                false
            }
            view.visibility = if (!isEmpty) View.GONE else View.VISIBLE
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits with 0x10, which lies inside 0x1f, so the next pass
            // recomputes visibility.
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun onFieldChange(
        localFieldId: Int,
        obj: Any?,
        fieldId: Int
    ): Boolean {
        // This binding registers nothing to observe, so no field change can mark it dirty.
        return false
    }

    /**
     * Maps variable ids 6, 7, 13 and 12 to their setters. Returning false for any other id tells
     * the caller the variable doesn't belong to this layout.
     */
    override fun setVariable(variableId: Int, obj: Any?): Boolean {
        when (variableId) {
            6 -> setEnabledState(obj as Boolean?)
            7 -> setSelectedState(obj as Boolean?)
            13 -> setVisibleState(obj as Boolean?)
            12 -> setStatus(obj as PagingState?)
            else -> return false
        }
        return true
    }

    /**
     * Each setter stores the value, sets its dirty bit under the lock, notifies listeners of that
     * property id and requests a rebind. The view updates on the next pass, not at once.
     */
    override fun setEnabledState(enabledState: Boolean?) {
        this.enabledState = enabledState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(6)
        requestRebind()
    }

    override fun setSelectedState(selectedState: Boolean?) {
        this.selectedState = selectedState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    override fun setStatus(status: PagingState?) {
        this.status = status
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        notifyPropertyChanged(12)
        requestRebind()
    }

    override fun setVisibleState(visibleState: Boolean?) {
        this.visibleState = visibleState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

}
