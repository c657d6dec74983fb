package app.repository

import auth.AuthenticationResponse
import auth.BarcodeCheckResult
import auth.SignResponse
import auth.TokenResponse
import authrequests.AuthCodeRequest
import authrequests.AuthenticationRequest
import authrequests.BarcodeCheckRequest
import authrequests.RegistrationRequest
import authrequests.SignInRequest
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.events.AuthEvents
import ua.com.wl.dlp.domain.interactors.events.publisher.EventPublisher

/**
 * Authentication and profile calls as suspend functions; each returns its outcome wrapped in
 * Result and publishes auth events.
 */
interface AuthRepository : EventPublisher<AuthEvents> {
    suspend fun login(authenticationRequest: AuthenticationRequest): Result<AuthenticationResponse?>

    suspend fun register(barcodeCheckRequest: BarcodeCheckRequest): Result<BarcodeCheckResult?>

    /**
     * The app version is passed separately from the request body.
     */
    suspend fun verifyCode(signInRequest: SignInRequest, appVersion: String): Result<SignResponse?>

    suspend fun editProfile(registrationRequest: RegistrationRequest, appVersion: String): Result<SignResponse?>

    suspend fun changePassword(authCodeRequest: AuthCodeRequest): Result<Boolean>

    suspend fun getProfile(): Result<TokenResponse?>

    suspend fun refreshProfile(): Result<TokenResponse?>

    /**
     * Completes with a Boolean Result for the current session.
     */
    suspend fun checkSession(): Result<Boolean>

    suspend fun checkEmailAvailability(code: String): Result<Boolean>

    suspend fun setPushEnabled(clearDatabase: Boolean): Result<Boolean>
}
