/*
 * Wraps each authentication endpoint of AuthApi in callApi with its own error mapper, then maps
 * the reply into a domain Result. Calls that issue tokens hand the mapped reply to a saver built
 * with this interactor, which reaches the stores and database through the internal properties.
 * After sign-up and SMS sign-in, the registration action runs on every outcome and is told whether
 * the call succeeded. Session events go through one SharedEventPublisher.
 */
package ua.com.wl.dlp.domain.interactors.impl

import auth.AuthenticationResponse
import auth.BarcodeCheckResult
import auth.SignResponse
import auth.TokenResponse
import api.AuthApi
import app.repository.AuthRepository
import errors.ErrorsMapper
import authrequests.AuthCodeRequest
import authrequests.AuthenticationRequest
import authrequests.BarcodeCheckRequest
import authrequests.DeleteProfileRequest
import authrequests.RegistrationRequest
import authrequests.SignInRequest
import authrequests.TokenRefreshRequest
import kotlinx.coroutines.flow.FlowCollector
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.events.AuthEvents
import ua.com.wl.dlp.domain.interactors.events.publisher.SharedEventPublisher

/**
 * errorsMapper goes only to UseCase; the other dependencies are internal properties so the helper
 * objects that receive this instance can use them.
 */
class AuthInteractorImpl(
    errorsMapper: ErrorsMapper,
    internal val authApi: AuthApi,
    internal val database: UployalDatabase,
    internal val authDataStore: AuthDataStore,
    internal val businessDataStore: BusinessDataStore,
    internal val pagingKeysDataStore: PagingKeysDataStore
) : UseCase(errorsMapper), AuthRepository {

    /**
     * Created once per interactor, so every collector of getEvents and every publish call share
     * the same event stream.
     */
    internal val eventPublisher = SharedEventPublisher<AuthEvents>()

    override fun getEvents() = eventPublisher.events

    override suspend fun publish(collector: FlowCollector<in AuthEvents>) = eventPublisher.publish(collector)

    /**
     * Sign-up: both tokens of the reply are stored, then the device is registered with the app
     * version.
     */
    override suspend fun editProfile(registrationRequest: RegistrationRequest, appVersion: String): Result<SignResponse?> =
        callApi({ authApi.register(registrationRequest) }, SignUpErrorFactory)
            .map(SignUpResultMapper)
            .onSuccess(SignUpTokenSaver(this))
            .also { SignUpRegistrationAction(this, appVersion)(it is Result.Success) }

    /**
     * Token refresh: sends the stored refresh token; a successful reply replaces both tokens.
     */
    override suspend fun getProfile(): Result<TokenResponse?> {
        // The refresh token is read before the request is built, so the value stored at call time
        // is sent; on success RefreshTokenPersister receives the new pair.
        val request = TokenRefreshRequest(authDataStore.getRefreshToken())

        return callApi({ authApi.refreshToken(request) }, RefreshTokenExceptionMapper)
            .map(RefreshTokenResultExtractor)
            .onSuccess(RefreshTokenPersister(this))
    }

    /**
     * Only checks whether a registration exists for the request; no token is issued or stored,
     * unlike verifyCode.
     */
    override suspend fun login(authenticationRequest: AuthenticationRequest): Result<AuthenticationResponse?> =
        callApi({ authApi.checkRegistration(authenticationRequest) }, AuthenticationExceptionMapper)
            .map(AuthenticationResultExtractor)

    /**
     * Checks the barcode's registration status and maps the reply through
     * CardsStatusResultExtractor; nothing is stored.
     */
    override suspend fun register(barcodeCheckRequest: BarcodeCheckRequest): Result<BarcodeCheckResult?> =
        callApi({ authApi.checkBarcodeRegistration(barcodeCheckRequest) }, CardsStatusExceptionMapper)
            .map(CardsStatusResultExtractor)

    /**
     * Sends the profile deletion code; true when the server answers OK.
     */
    override suspend fun checkSession(): Result<Boolean> =
        callApi({ authApi.requestProfileDeleteCode() }, SendValidationCodeExceptionMapper)
            .map(ValidationCodeOkMapper)

    /**
     * Sign-in with the SMS code: both tokens of the reply are stored, then the device is
     * registered with the app version.
     */
    override suspend fun verifyCode(signInRequest: SignInRequest, appVersion: String): Result<SignResponse?> =
        callApi({ authApi.issueToken(signInRequest) }, SignInErrorFactory)
            .map(SignInResultMapper)
            .onSuccess(SignInTokenSaver(this))
            .also { SignInRegistrationAction(this, appVersion)(it is Result.Success) }

    /**
     * Deletes the profile using the code requested by checkSession; SessionSignOutHandler is
     * reached only through onSuccess, with the mapped Boolean.
     */
    override suspend fun checkEmailAvailability(code: String): Result<Boolean> =
        callApi({ authApi.deleteProfile(DeleteProfileRequest(code)) }, DeleteProfileExceptionMapper)
            .map(DeleteProfileResultExtractor)
            .onSuccess { SessionSignOutHandler(this)(it) }

    /**
     * Local data is cleared, and the session event published, only after logOut succeeds.
     */
    override suspend fun setPushEnabled(clearDatabase: Boolean): Result<Boolean> =
        callApi({ authApi.logOut() }, SignOutErrorFactory)
            .map(SignOutOkMapper)
            .onSuccess { SignOutSessionAction(this)(clearDatabase) }

    /**
     * Requests an SMS code for sign-in; the Boolean comes from RequestSmsCodeResultExtractor and
     * no local state changes.
     */
    override suspend fun changePassword(authCodeRequest: AuthCodeRequest): Result<Boolean> =
        callApi({ authApi.requestAuthCode(authCodeRequest) }, RequestSmsCodeExceptionMapper)
            .map(RequestSmsCodeResultExtractor)

    /**
     * Verification: sends the stored access token, not the refresh token, wrapped in the refresh
     * request type.
     */
    override suspend fun refreshProfile(): Result<TokenResponse?> {
        val request = TokenRefreshRequest(authDataStore.getAuthToken())

        // The verification reply is mapped to a TokenResponse, and only a successful result is
        // passed to VerificationTokenSaver.
        return callApi({ authApi.verifyToken(request) }, VerificationErrorFactory)
            .map(VerificationResultMapper)
            .onSuccess(VerificationTokenSaver(this))
    }
}
