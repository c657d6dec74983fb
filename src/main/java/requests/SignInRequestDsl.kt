/*
 * A builder and a DSL function for the sign-in request.
 */
package requests

import authrequests.SignInRequest

/** The sign-in screen's inputs: the login (the phone it was opened with) and the SMS code. */
class SignInRequestBuilder {
    /**
     * Both fields must be set in the block: signInRequest applies !! and throws
     * NullPointerException for either one left null.
     */
    var loyaltyCardNumber: String? = null
    var smsCode: String? = null
}

/** A sign-in with the SMS code; both inputs are required. */
fun signInRequest(block: SignInRequestBuilder.() -> Unit): SignInRequest =
    SignInRequestBuilder().apply(block).let { SignInRequest(it.loyaltyCardNumber!!, it.smsCode!!) }
