/*
 * Binds a personal-info dialog to a PersonalInfoDialogVM by observing three of its LiveData:
 * gender, email and fullName. Each source has its own observer slot and dirty bit, so
 * executeBindings refreshes only the views fed by what changed. A view-model swap or a full
 * invalidation refreshes all three. The fullName value also decides whether confirmButton is
 * enabled.
 */
package app.binding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialogVM
import widgets.TextBindingAdapter

class PersonalInfoBinding2 private constructor(
        component: DataBindingComponent?, view: View,
        bindings: Array<Any?>) : PersonalInfoBinding(component, view, bindings[2] as AppCompatEditText, bindings[4] as MaterialButton, bindings[3] as AppCompatEditText, bindings[1] as AppCompatEditText, bindings[5] as MaterialTextView) {
    /**
     * Dirty bits: 0x1 is gender, 0x2 email, 0x4 fullName, 0x8 the view model and 0x10 a full
     * invalidation. Bits 0x20 and 0x40 only record the enabled branch on the local copy. The field
     * starts at -1, so all bits are set until invalidateAll first runs.
     */
    var mDirtyFlags = -1L

    /**
     * Views are found by their binding tags, except name_title, which sViewsWithIds maps to index
     * 5.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds))

    init {
        emailInput.tag = null
        confirmButton.tag = null
        nameInput.tag = null
        (bindings[0] as LinearLayoutCompat).tag = null
        phoneInput.tag = null
        // Stored under R.id.dataBinding so the binding can be found from its root view.
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * There are no included bindings, so only this binding's own flags count.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10.toLong()
        }
        requestRebind()
    }

    /**
     * Slots 0 to 2 are the gender, email and fullName LiveData registered in executeBindings, and
     * slot 3 is the view model. In each slot only fieldId 0 sets a bit; unknown slots return
     * false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?,
                               fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    changed = true
                }
                changed
            }
            1 -> onChangeViewModelLastName(fieldId)
            2 -> onChangeViewModelFirstName(fieldId)
            3 -> onChangeViewModel(fieldId)
            else -> false
        }
    }

    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    /**
     * Slot 1 is the email LiveData; its bit 0x2 refreshes only emailInput.
     */
    fun onChangeViewModelLastName(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    /**
     * Slot 2 is the fullName LiveData; its bit 0x4 refreshes confirmButton and phoneInput.
     */
    fun onChangeViewModelFirstName(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    /**
     * Only variable id 18 is handled. It registers the view model in slot 3 and sets 0x8, which
     * reselects all three LiveData on the next pass; other ids return false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (18 == variableId) {
            val viewModel = value as PersonalInfoDialogVM?
            updateRegistration(3, viewModel as? androidx.databinding.Observable)
            this.viewModel = viewModel
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(18)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var viewModelFirstName: String? = null
        var viewModelLastName: String? = null
        var viewModelRequestState: Gender? = null
        var viewModelFirstNameTrim: String? = null
        // The flags are taken and reset under the lock, so changes during this pass schedule a new
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelFirstNameNotEmpty = false
        val viewModel = this.viewModel
        if (dirtyFlags and 0x1fL != 0L) {
            // Mask 0x19 is gender's bit plus the view-model and full-invalidation bits. Masks 0x1a
            // and 0x1c below do the same for email and fullName.
            if (dirtyFlags and 0x19L != 0L) {
                val viewModelRequestStateData: LiveData<*>? = viewModel?.gender
                // Re-registering on each pass keeps the slot on the current view model's LiveData.
                // With no view model the slot is cleared and the value stays null.
                updateLiveDataRegistration(0, viewModelRequestStateData)
                viewModelRequestState = viewModelRequestStateData?.value as Gender?
            }
            if (dirtyFlags and 0x1aL != 0L) {
                val viewModelLastNameData: LiveData<*>? = viewModel?.email
                updateLiveDataRegistration(1, viewModelLastNameData)
                viewModelLastName = viewModelLastNameData?.value as String?
            }
            if (dirtyFlags and 0x1cL != 0L) {
                val viewModelFirstNameData: LiveData<*>? = viewModel?.fullName
                updateLiveDataRegistration(2, viewModelFirstNameData)
                viewModelFirstName = viewModelFirstNameData?.value as String?
                if (viewModelFirstName != null) {
                    // Trimming drops leading and trailing spaces and control characters. For
                    // example, " Ann " becomes "Ann", while "   " becomes "" and disables the
                    // button.
                    viewModelFirstNameTrim = viewModelFirstName.trim { it <= ' ' }
                }
                // The submit button is enabled only for a non-blank first name
                viewModelFirstNameNotEmpty = !TextUtils.isEmpty(viewModelFirstNameTrim)
                dirtyFlags = if (viewModelFirstNameNotEmpty) {
                    dirtyFlags or 0x40L
                } else {
                    dirtyFlags or 0x20L
                }
            }
        }
        if (dirtyFlags and 0x1aL != 0L) {
            TextBindingAdapter.setText(emailInput, viewModelLastName)
        }
        if (dirtyFlags and 0x1cL != 0L) {
            // phoneInput receives the untrimmed fullName value; only the enabled state uses the
            // trimmed one.
            confirmButton.isEnabled = viewModelFirstNameNotEmpty
            TextBindingAdapter.setText(phoneInput, viewModelFirstName)
        }
        if (dirtyFlags and 0x19L != 0L) {
            // A null gender leaves nameInput with whatever text it already had. MALE and FEMALE
            // each map to their own string resource.
            if (viewModelRequestState != null) {
                val textTextAndroidContextGetString: String = when (viewModelRequestState) {
                    Gender.MALE -> nameInput.context.getString(R.string.MALE)
                    Gender.FEMALE -> nameInput.context.getString(R.string.FEMALE)
                }
                nameInput.setText(textTextAndroidContextGetString)
            }
        }
    }

    companion object {
        /**
         * Only name_title is located by id; every other view is mapped from its tag.
         */
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.name_title, 5)
        }
    }
}
