/*
 * Shows a referral response's person two ways: as a full name in detailText, and as initials in
 * the view passed to the base class as rightDivider. The response is a plain variable that nothing
 * observes, so only setVariable and invalidateAll trigger a rebind.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.textview.MaterialTextView
import consumer.ConsumerReferralsResponse
import io.uployal.pro.R

class ProjectBonusesBinding private constructor(
        f: DataBindingComponent?, root: View,
        os: Array<Any?>) : DividerBinding(f, root, 0, os[3] as LinearLayoutCompat, os[1] as MaterialTextView) {
    /**
     * Bit 0x1 means the variable was set and 0x2 a full invalidation. The field is -1 until
     * invalidateAll first runs.
     */
    var mDirtyFlags = -1L
    val detailText: MaterialTextView

    /**
     * Four views are mapped; bonuses_layout is found by id at index 3.
     */
    constructor(root: View, f: DataBindingComponent?) : this(f, root, ViewDataBinding.mapBindings(f, root, 4, null, sViewsWithIds))

    init {
        rightDivider.tag = null
        (os[0] as ConstraintLayout).tag = null
        this.detailText = os[2] as MaterialTextView
        this.detailText.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2.toLong()
        }
        requestRebind()
    }

    /**
     * Nothing is observed, so no field change ever dirties this binding.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        // Only variable id 8 is handled; other ids return false.
        if (8 == variableId) {
            viewModel = value as ConsumerReferralsResponse?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1.toLong()
            }
            notifyPropertyChanged(8)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        val viewModel = this.viewModel as ConsumerReferralsResponse?
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if (dirtyFlags and 0x3L != 0L) {
            // A null response skips the body, so both views keep their previous text.
            if (viewModel != null) {
                val viewModelFirstName: String? = viewModel.firstName
                val viewModelLastName: String? = viewModel.lastName
                run {
                    // Example: "Anna" and "Lee" give "Anna Lee". A blank last name leaves "Anna "
                    // with its trailing space, and a blank first name gives "Lee".
                    detailText.text = buildString {
                        if (!viewModelFirstName.isNullOrBlank()) {
                            append("$viewModelFirstName ")
                        }
                        if (!viewModelLastName.isNullOrBlank()) {
                            append(viewModelLastName)
                        }
                    }
                    // Initials: first letters of the first and last names
                    (rightDivider as MaterialTextView).text = buildString {
                        // Example: "Anna" and "Lee" give "AL". With either name blank only the
                        // other initial shows, and with both blank the text is empty.
                        if (!viewModelFirstName.isNullOrBlank()) {
                            append(viewModelFirstName.first())
                        }
                        if (!viewModelLastName.isNullOrBlank()) {
                            append(viewModelLastName.first())
                        }
                    }
                }
            }
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.bonuses_layout, 3)
        }
    }
}
