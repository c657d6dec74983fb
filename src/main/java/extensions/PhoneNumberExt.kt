package extensions

import validation.isPhoneValid

/** The phone field's rule (validation.isPhoneValid) for a phone passed on as text. */
fun String.isValidPhoneNumber(): Boolean = isPhoneValid(this)
