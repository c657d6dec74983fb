/*
 * Binds a sign-up form to a SignUpFragmentVM. Nine sources, eight LiveData values plus the view
 * model itself, each own a dirty bit, and executeBindings recomputes only the texts, visibilities
 * and enabled states those bits touch. Its central result is whether the sign-up button is
 * enabled. That comes from a chain of checks, each evaluated only when the one before passed:
 * six-digit password, non-blank name, chosen city, accepted terms, then a valid non-empty email
 * unless the configurator hides the email field. Change callbacks and setVariable set the bits and
 * a rebind follows. The first pass, marked by bit 0x200, also sets fixed texts and the privacy
 * link.
 */
package app.binding

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.util.SparseIntArray
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R
import app.util.ResourceUtils
import ua.com.wl.data.properties.Configurator
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM
import ua.com.wl.presentation.views.binding.setPhoneNumberText
import ua.com.wl.presentation.views.binding.setResendSmsText
import ua.com.wl.presentation.views.binding.setTermsCheckBox
import ua.com.wl.presentation.views.binding.setUnderlineText
import ua.com.wl.presentation.views.binding.setOpenLinkOnClick
import ua.com.wl.presentation.views.custom.password_edit_text.PasswordField
import ua.com.wl.utils.Validator

/**
 * Slots of the mapped array go straight to the base constructor; only slot 6 is kept here, as
 * privacyPolicyText.
 */
class SignUpFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : SignUpBinding(
    bindingComponent,
    root,
    bindings[12] as AppCompatEditText,
    bindings[10] as AppCompatImageView,
    bindings[7] as MaterialButton,
    bindings[4] as AppCompatEditText,
    bindings[3] as AppCompatEditText,
    bindings[1] as MaterialTextView,
    bindings[8] as MaterialTextView,
    bindings[0] as NestedScrollView,
    bindings[2] as PasswordField,
    bindings[5] as ComposeView,
    bindings[11] as ComposeView
) {

    // Bits 0-8 mark changed observed fields, bit 9 the first binding; higher bits record evaluated conditions.
    var dirtyFlags = -1L
    val privacyPolicyText: MaterialTextView

    // The views under this binding's names for the base's fields (the fragment reads the base's).
    private val signUpButton get() = submitButton
    private val nameEditText get() = phoneEdit
    private val emailEditText get() = nameEdit
    private val passwordSentText get() = titleView
    private val resendSmsText get() = subtitleView
    private val termsCheckBox get() = firstComposeView

    /**
     * Uses fourteen slots and no included layouts; views that only carry an id are placed through
     * viewIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 14, null, viewIds)
    )

    /**
     * invalidateAll runs last and sets bit 0x200, so the first pass binds every view and the
     * one-time texts.
     */
    init {
        signUpButton.setTag(null)
        emailEditText.setTag(null)
        privacyPolicyText = bindings[6] as MaterialTextView
        privacyPolicyText.setTag(null)
        nameEditText.setTag(null)
        passwordSentText.setTag(null)
        resendSmsText.setTag(null)
        scrollView.setTag(null)
        passwordField.setTag(null)
        termsCheckBox.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    public override fun executeBindings() {
        var flags: Long
        // The bits are taken and zeroed together under the lock, so a change made during the pass
        // is kept for the next one.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var showEmailField: Boolean
        val passwordSentMessage: String?
        val validator: Validator?
        val password: String?
        val isPasswordValid: Boolean
        var emailData: LiveData<*>?
        val resendText: String?
        val resendEnabled: Boolean
        var nameData: LiveData<*>?
        var name: String?
        val emailVisibility: Int
        var email: String?
        var configurator: Configurator?
        if ((0x3ffL and flags) != 0L) {
            // 0x280 means a view model or first-binding change. Only then is
            // DLP_AUTH_SHOW_EMAIL_FIELD read, defaulting to false when the view model or
            // configurator is null. A false flag gives the email field visibility 8 (View.GONE).
            val configFlags = flags and 0x280L
            if (configFlags != 0L) {
                configurator = if (viewModel != null) viewModel.configurator else null
                showEmailField = if (configurator != null) {
                    configurator.getBooleanProperty("DLP_AUTH_SHOW_EMAIL_FIELD", false)
                } else {
                    false
                }
                if (configFlags != 0L) {
                    if (showEmailField) {
                        // Bits from 0x400 upward are written only to the local flags, to steer
                        // later steps of this pass.
                        flags = flags or 0x800000L
                    } else {
                        flags = flags or 0x400000L
                    }
                }
                emailVisibility = if (!showEmailField) 8 else 0
            } else {
                configurator = null
                showEmailField = false
                emailVisibility = 0
            }
            // The phone number, observed in slot 0, is formatted into the PASSWORD_SENT string.
            if ((flags and 0x281L) != 0L) {
                val phoneNumberData: LiveData<*>? = if (viewModel != null) viewModel.phoneNumber else null
                updateLiveDataRegistration(0, phoneNumberData)
                val phoneNumber = if (phoneNumberData != null) phoneNumberData.value as String? else null
                passwordSentMessage = passwordSentText.resources.getString(R.string.PASSWORD_SENT, phoneNumber)
            } else {
                passwordSentMessage = null
            }
            // 0x3ce joins every input of the sign-up check: password, email, terms, name, view
            // model, city and first binding. A change in any of them re-reads the password and
            // runs the chain again from its start.
            val passwordFlags = flags and 0x3ceL
            if (passwordFlags != 0L) {
                val passwordData: LiveData<*>?
                if (viewModel != null) {
                    passwordData = viewModel.password
                    validator = viewModel.validator
                } else {
                    validator = null
                    passwordData = null
                }
                updateLiveDataRegistration(1, passwordData)
                password = if (passwordData != null) passwordData.value as String? else null
                // The validator instance is only tested for null; the six-digit check is a call on
                // Validator itself. 0x20000 marks a valid password and opens the name step.
                isPasswordValid = if (validator != null) Validator.isSixDigitCode(password) else false
                if (passwordFlags != 0L) {
                    if (isPasswordValid) {
                        flags = flags or 0x20000L
                    } else {
                        flags = flags or 0x10000L
                    }
                }
            } else {
                validator = null
                password = null
                isPasswordValid = false
            }
            // The email is read for its field only on email, view model or first-binding changes.
            if ((flags and 0x284L) != 0L) {
                emailData = if (viewModel != null) viewModel.email else null
                updateLiveDataRegistration(2, emailData)
                email = if (emailData != null) emailData.value as String? else null
            } else {
                emailData = null
                email = null
            }
            if ((flags and 0x2b0L) != 0L) {
                val resendEnabledData: LiveData<*>?
                val resendTextData: LiveData<*>?
                if (viewModel != null) {
                    resendEnabledData = viewModel.resendEnabled
                    resendTextData = viewModel.resendText
                } else {
                    resendEnabledData = null
                    resendTextData = null
                }
                updateLiveDataRegistration(4, resendEnabledData)
                updateLiveDataRegistration(5, resendTextData)
                val resendEnabledValue = if (resendEnabledData != null) resendEnabledData.value as Boolean? else null
                resendText = if (resendTextData != null) resendTextData.value as String? else null
                // safeUnbox turns a missing resendEnabled value into false.
                resendEnabled = ViewDataBinding.safeUnbox(resendEnabledValue)
            } else {
                resendText = null
                resendEnabled = false
            }
            if ((flags and 0x2c0L) != 0L) {
                nameData = if (viewModel != null) viewModel.name else null
                updateLiveDataRegistration(6, nameData)
                name = if (nameData != null) nameData.value as String? else null
            } else {
                name = null
                nameData = null
            }
        } else {
            passwordSentMessage = null
            emailData = null
            name = null
            validator = null
            resendText = null
            nameData = null
            password = null
            configurator = null
            email = null
            emailVisibility = 0
            showEmailField = false
            resendEnabled = false
            isPasswordValid = false
        }
        var isNameFilled: Boolean
        // The name is read again here because the 0x2c0 block runs only on name, view model or
        // first-binding changes. A pass caused by a password edit alone (0x2) arrives here with
        // name still null.
        if ((flags and 0x20000L) != 0L) {
            if (viewModel != null) {
                nameData = viewModel.name
            }
            updateLiveDataRegistration(6, nameData)
            if (nameData != null) {
                name = nameData.value as String?
            }
            // Trimming makes a name of only spaces count as empty.
            isNameFilled = !TextUtils.isEmpty(name?.trim())
        } else {
            isNameFilled = false
        }
        val nameFlags = flags and 0x3ceL
        if (nameFlags != 0L) {
            // A name counts only after a valid password; 0x800 then opens the city step.
            if (!isPasswordValid) {
                isNameFilled = false
            }
            if (nameFlags != 0L) {
                if (isNameFilled) {
                    flags = flags or 0x800L
                } else {
                    flags = flags or 0x400L
                }
            }
        } else {
            isNameFilled = false
        }
        var isCitySelected: Boolean
        // A city counts as chosen when cityId holds a non-null Int. Slot 8 is registered only on
        // passes that reach this step.
        if ((flags and 0x800L) != 0L) {
            val cityIdData: LiveData<*>? = if (viewModel != null) viewModel.cityId else null
            updateLiveDataRegistration(8, cityIdData)
            isCitySelected = (if (cityIdData != null) cityIdData.value as Int? else null) != null
        } else {
            isCitySelected = false
        }
        val cityFlags = flags and 0x3ceL
        if (cityFlags != 0L) {
            if (!isNameFilled) {
                isCitySelected = false
            }
            if (cityFlags != 0L) {
                if (isCitySelected) {
                    flags = flags or 0x2000L
                } else {
                    flags = flags or 0x1000L
                }
            }
        } else {
            isCitySelected = false
        }
        var isTermsAccepted: Boolean
        // Terms are read only after a chosen city (0x2000), and slot 3 is registered only on those
        // passes. A missing value means not accepted.
        if ((flags and 0x2000L) != 0L) {
            val termsAcceptedData: LiveData<*>? = if (viewModel != null) viewModel.termsAccepted else null
            updateLiveDataRegistration(3, termsAcceptedData)
            isTermsAccepted = ViewDataBinding.safeUnbox(if (termsAcceptedData != null) termsAcceptedData.value as Boolean? else null)
        } else {
            isTermsAccepted = false
        }
        val termsFlags = flags and 0x3ceL
        if (termsFlags != 0L) {
            if (!isCitySelected) {
                isTermsAccepted = false
            }
            if (termsFlags != 0L) {
                if (isTermsAccepted) {
                    flags = flags or 0x80000L
                } else {
                    flags = flags or 0x40000L
                }
            }
        } else {
            isTermsAccepted = false
        }
        val emailCheckFlags = flags and 0x80000L
        val isEmailValid: Boolean
        // Runs only once terms are accepted (0x80000). The email is read again, since the 0x284
        // block may have skipped it, and the earlier value is kept if no LiveData is at hand. The
        // pattern comes from the validator instance.
        if (emailCheckFlags != 0L) {
            if (viewModel != null) {
                emailData = viewModel.email
            }
            updateLiveDataRegistration(2, emailData)
            email = if (emailData != null) emailData.value as String? else email
            isEmailValid = if (validator != null) Validator.matchesPattern(email, validator.emailSplitPattern) else false
            if (emailCheckFlags != 0L) {
                if (isEmailValid) {
                    flags = flags or 0x2000000L
                } else {
                    flags = flags or 0x1000000L
                }
            }
        } else {
            isEmailValid = false
        }
        var isEmailFilled: Boolean
        // A non-empty email counts only if it also matched the pattern; either failure sets
        // 0x100000.
        if ((flags and 0x2000000L) != 0L) {
            isEmailFilled = !TextUtils.isEmpty(email)
        } else {
            isEmailFilled = false
        }
        val emailFilledFlags = flags and 0x80000L
        if (emailFilledFlags != 0L) {
            if (!isEmailValid) {
                isEmailFilled = false
            }
            if (emailFilledFlags != 0L) {
                if (isEmailFilled) {
                    flags = flags or 0x200000L
                } else {
                    flags = flags or 0x100000L
                }
            }
        } else {
            isEmailFilled = false
        }
        var canSignUp: Boolean
        // 0x100000 means no usable email, which still passes if the email field is hidden. The
        // flag is read again here because the 0x280 block loads it only on view model or
        // first-binding passes.
        if ((flags and 0x100000L) != 0L) {
            if (viewModel != null) {
                configurator = viewModel.configurator
            }
            if (configurator != null) {
                showEmailField = configurator.getBooleanProperty("DLP_AUTH_SHOW_EMAIL_FIELD", false)
            }
            if ((flags and 0x280L) != 0L) {
                flags = flags or if (showEmailField) 8388608L else 4194304L
            }
            canSignUp = !showEmailField
        } else {
            canSignUp = false
        }
        // Without 0x80000 an earlier step failed, so the result is false; with it, a valid filled
        // email is enough.
        if ((flags and 0x80000L) != 0L) {
            if (isEmailFilled) {
                canSignUp = true
            }
        } else {
            canSignUp = false
        }
        // Example: the password passes the six-digit check, the name is non-blank, a city is
        // chosen, terms are accepted, the email is empty and DLP_AUTH_SHOW_EMAIL_FIELD is false.
        // The email step sets 0x100000, canSignUp turns true from the hidden field, stays true
        // above and survives this terms check. With the flag true, the same form gives false. An
        // invalid password stops the chain at its first step and gives false.
        val signUpFlags = flags and 0x3ceL
        if (signUpFlags != 0L) {
            if (!isTermsAccepted) {
                canSignUp = false
            }
            if (signUpFlags != 0L) {
                flags = flags or if (canSignUp) 32768L else 16384L
            }
        } else {
            canSignUp = false
        }
        if ((flags and 0x3ceL) != 0L) {
            signUpButton.setEnabled(canSignUp)
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
        // writing the LiveData value back does not disturb typing.
        if ((flags and 0x284L) != 0L) {
            TextViewBindingAdapter.setText(emailEditText, email)
        }
        // The email field's visibility and the terms box follow only view model or first-binding
        // changes.
        if ((flags and 0x280L) != 0L) {
            emailEditText.setVisibility(emailVisibility)
            termsCheckBox.setTermsCheckBox(viewModel)
        }
        // Bit 0x200 alone triggers this, once per invalidateAll. The privacy text is underlined
        // and opens const_terms_link on click. The name hint becomes PROVIDE_NAME_REG followed by
        // the asterisk string in color_secondary_red.
        if ((0x200L and flags) != 0L) {
            val privacyPolicyText = this.privacyPolicyText
            privacyPolicyText.setUnderlineText(privacyPolicyText.resources.getString(R.string.I_ACCEPT_PRIVACY_POLICY))
            setOpenLinkOnClick(privacyPolicyText, privacyPolicyText.resources.getString(R.string.const_terms_link))
            val nameEditText = this.nameEditText
            val textHint = nameEditText.resources.getString(R.string.PROVIDE_NAME_REG)
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(textHint)
            val asterisk = nameEditText.context.getString(R.string.asterisk)
            val context: Context = nameEditText.context
            spannableStringBuilder.append(buildSpannedString { color(ResourceUtils.getColor(context, R.color.color_secondary_red)) { append(asterisk) } })
            nameEditText.setHint(SpannedString(spannableStringBuilder))
        }
        if ((0x2c0L and flags) != 0L) {
            TextViewBindingAdapter.setText(nameEditText, name)
        }
        if ((flags and 0x281L) != 0L) {
            passwordSentText.setPhoneNumberText(passwordSentMessage.orEmpty())
        }
        // The enabled state needs only resendEnabled, but the text step below takes both values,
        // so it uses the wider mask.
        if ((0x290L and flags) != 0L) {
            resendSmsText.setEnabled(resendEnabled)
        }
        if ((0x2b0L and flags) != 0L) {
            resendSmsText.setResendSmsText(resendText, resendEnabled)
        }
        if ((flags and 0x282L) != 0L) {
            TextViewBindingAdapter.setText(passwordField, password)
        }
    }

    /**
     * Slot numbers match the registration calls in executeBindings, with slot 0 being the phone
     * number. Each source reacts only to fieldId 0, the whole-value notice, by setting its own
     * bit.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onChangePassword(fieldId)
            2 -> return onChangeEmail(fieldId)
            3 -> return onChangeTermsAccepted(fieldId)
            4 -> return onChangeResendEnabled(fieldId)
            5 -> return onChangeResendText(fieldId)
            6 -> return onChangeName(fieldId)
            7 -> return onChangeViewModel(fieldId)
            8 -> return onChangeCityId(fieldId)
            else -> return false
        }
    }

    /**
     * Only id 18 is handled. The view model is observed in slot 7 if it is an androidx Observable.
     * Its bit 0x80, like 0x200, is part of every mask, so all its values are re-read.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (18 == variableId) {
            val signUpFragmentVM = variable as SignUpFragmentVM?
            updateRegistration(7, signUpFragmentVM as Any? as? androidx.databinding.Observable)
            viewModel = signUpFragmentVM
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            notifyPropertyChanged(18)
            requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * 0x20 appears only in the resend mask 0x2b0, so a new resend text updates just that view.
     */
    fun onChangeResendText(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    /**
     * 0x2 sits in 0x3ce and 0x282, so a password edit re-runs the sign-up check and resets the
     * password field text.
     */
    fun onChangePassword(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * With no included layouts, only this binding's bits count.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Assigns 0x200, which every mask contains.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 512L
        }
        requestRebind()
    }

    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
                return true
            }
        }
        return false
    }

    /**
     * 0x10 is in 0x290 and 0x2b0, which cover the resend view's enabled state and text.
     */
    fun onChangeResendEnabled(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    /**
     * 0x100 appears only in 0x3ce, so a city change affects just the sign-up button.
     */
    fun onChangeCityId(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
                return true
            }
        }
        return false
    }

    /**
     * 0x4 is in 0x3ce and 0x284, which cover the sign-up check and the email field text.
     */
    fun onChangeEmail(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * 0x8 appears only in 0x3ce, so it affects just the sign-up button.
     */
    fun onChangeTermsAccepted(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
                return true
            }
        }
        return false
    }

    /**
     * 0x40 is in 0x3ce and 0x2c0, which cover the sign-up check and the name field text.
     */
    fun onChangeName(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Views with ids but no expressions go to slots 9 to 13; slots 10, 11 and 12 are passed to
         * the base.
         */
        @JvmField
        val viewIds = SparseIntArray()

        init {
            viewIds.put(R.id.mainLayoutSignUp, 9)
            viewIds.put(R.id.close_sign_up_btn, 10)
            viewIds.put(R.id.title, 11)
            viewIds.put(R.id.cities_edit_text, 12)
            viewIds.put(R.id.layout_terms_check_box, 13)
        }
    }
}
