/*
 * Turns a message and optional cause into an AuthException, returned as its ApiException
 * supertype.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.exceptions.api.auth.AuthException

object VerificationErrorFactory : Function2<String, Throwable?, ApiException> {

    override fun invoke(p1: String, p2: Throwable?) = AuthException(p1, p2)
}
