/*
 * Binds a profile screen's text views to the profile LiveData of a ProfileFragmentVM. Profile
 * emissions (slot 0), view model changes (slot 1) and invalidateAll each set one bit in dirtyFlags
 * and request a rebind. executeBindings takes and clears those bits; because every bit falls in
 * mask 0x7, any change rewrites all the texts. Each field except the phone is passed with a prompt
 * string, and the gender text is picked from the Gender value.
 */
package app.binding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.data.profile.Profile as ProfileInfo
import com.google.android.material.textview.MaterialTextView
import com.google.android.play.core.assetpacks.c1_2
import io.uployal.pro.R
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.presentation.screens.profile.ProfileFragmentVM
import widgets.TextBindingAdapter

/**
 * The base class takes twelve views from fixed slots of the bindings array; the five text views
 * bound by this class are taken in init.
 */
class ProfileFragmentBinding2 private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : ProfileFragmentBinding(bindingComponent, view, bindings[16] as AppCompatImageView, bindings[15] as RelativeLayout, bindings[6] as MaterialTextView, bindings[17] as RelativeLayout, bindings[12] as AppCompatImageView, bindings[11] as RelativeLayout, bindings[10] as AppCompatImageView, bindings[9] as RelativeLayout, bindings[8] as AppCompatImageView, bindings[7] as RelativeLayout, bindings[14] as AppCompatImageView, bindings[13] as RelativeLayout) {

    /**
     * Bits: 0x1 profile LiveData emitted, 0x2 view model changed, 0x4 full invalidation. The -1
     * start is replaced by 0x4 when init calls invalidateAll, and writes happen under
     * synchronized(this).
     */
    private var dirtyFlags: Long = -1L

    @JvmField
    val nameText: MaterialTextView

    @JvmField
    val surnameText: MaterialTextView

    @JvmField
    val phoneText: MaterialTextView

    @JvmField
    val emailText: MaterialTextView

    @JvmField
    val genderText: MaterialTextView

    /**
     * Each bound view has its tag cleared once it is picked out of bindings, and the root stores
     * this binding under R.id.dataBinding.
     */
    init {
        firstLabel.setTag(null)
        (bindings[0] as NestedScrollView).setTag(null)
        nameText = bindings[1] as MaterialTextView
        nameText.setTag(null)
        surnameText = bindings[2] as MaterialTextView
        surnameText.setTag(null)
        phoneText = bindings[3] as MaterialTextView
        phoneText.setTag(null)
        emailText = bindings[4] as MaterialTextView
        emailText.setTag(null)
        genderText = bindings[5] as MaterialTextView
        genderText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Maps the inflated tree into 19 slots with no included layouts; viewIdMap places the views
     * found by id.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, null, ProfileFragmentBinding2.Companion.viewIdMap))

    /**
     * Slot 0 is the profile LiveData registered in executeBindings, and slot 1 is the view model
     * registered in setVariable; only fieldId 0 marks a change.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                        changed = true
                    }
                }
                changed
            }
            1 -> onChangeVm(fieldId)
            else -> false
        }
    }

    fun onChangeVm(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Accepts only variableId 18 as the view model. It is registered in slot 1 when it is an
     * Observable (otherwise null is registered), stored and marked with bit 0x2, then a rebind is
     * requested.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            18 -> {
                val vm = variable as ProfileFragmentVM?
                updateRegistration(1, vm as? androidx.databinding.Observable)
                this.viewModel = vm
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                }
                notifyPropertyChanged(18)
                super.requestRebind()
                return true
            }
        }
        return false
    }

    /**
     * Takes and clears the pending bits under the lock, so changes arriving during the pass set
     * bits for a later pass.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val vm: ProfileFragmentVM? = viewModel
        var profileEmail: String? = null
        var profileBirthDate: String? = null
        var profileGender: Gender? = null
        var profileFamilyName: String? = null
        var profilePhone: String? = null
        var profileFirstName: String? = null
        if ((dirtyFlags and 0x7L) != 0L) {
            val profileData: LiveData<*>? = vm?.profile
            // Registering the current view model's profile LiveData in slot 0 routes its later
            // emissions into onFieldChange.
            updateLiveDataRegistration(0, profileData)
            // With no view model or no profile yet, every field stays null, so each view below
            // receives null and the gender view shows the PROVIDE_GENDER prompt.
            val profile = profileData?.value as ProfileInfo?
            if (profile != null) {
                // read profile.email
                profileEmail = profile.email
                // read profile.birthDate
                profileBirthDate = profile.birthDate
                // read profile.gender
                profileGender = profile.gender
                // read profile.familyName
                profileFamilyName = profile.familyName
                // read profile.phone
                profilePhone = profile.phone
                // read profile.firstName
                profileFirstName = profile.firstName
            }
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            // Each field except the phone is passed together with a prompt string loaded from that
            // view's resources; firstLabel receives the birth date.
            c1_2.w1(firstLabel, profileBirthDate, firstLabel.resources.getString(R.string.PROVIDE_BIRTHDATE))
            c1_2.w1(emailText, profileEmail, emailText.resources.getString(R.string.PROVIDE_EMAIL))
            c1_2.w1(nameText, profileFirstName, nameText.resources.getString(R.string.PROVIDE_NAME))
            TextBindingAdapter.setText(phoneText, profilePhone)
            c1_2.w1(surnameText, profileFamilyName, surnameText.resources.getString(R.string.PROVIDE_SURNAME))
            val genderTextGetContextVar: Context = genderText.context
            // MALE and FEMALE map to their own strings; null and any other Gender value show the
            // PROVIDE_GENDER prompt.
            genderText.setText(
                    genderTextGetContextVar.getString(
                            when (profileGender) {
                                Gender.MALE -> R.string.MALE
                                Gender.FEMALE -> R.string.FEMALE
                                else -> R.string.PROVIDE_GENDER
                            }))
        }
    }

    /**
     * Sets bit 0x4 alone, which mask 0x7 covers, so the next pass rereads the profile and rewrites
     * every text.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    /**
     * Only this binding's own bits count, since it holds no included layouts.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    companion object {

        /**
         * Maps view ids to binding slots 7 through 18 for mapBindings.
         */
        private val viewIdMap: SparseIntArray

        init {

            viewIdMap =  SparseIntArray()
            viewIdMap.put(R.id.delete_button, 18)
            viewIdMap.put(R.id.delete_layout, 17)
            viewIdMap.put(R.id.birth_date_button, 16)
            viewIdMap.put(R.id.birth_date_layout, 15)
            viewIdMap.put(R.id.gender_button, 14)
            viewIdMap.put(R.id.gender_layout, 13)
            viewIdMap.put(R.id.email_button, 12)
            viewIdMap.put(R.id.email_layout, 11)
            viewIdMap.put(R.id.family_name_button, 10)
            viewIdMap.put(R.id.family_name_layout, 9)
            viewIdMap.put(R.id.first_name_button, 8)
            viewIdMap.put(R.id.first_name_layout, 7)
        }
    }
}
