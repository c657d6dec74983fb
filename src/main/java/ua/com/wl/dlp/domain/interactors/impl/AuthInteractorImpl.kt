package ua.com.wl.dlp.domain.interactors.impl

import auth.AuthenticationResponse
import auth.BarcodeCheckResult
import auth.SignResponse
import auth.TokenResponse
import api.AuthApi
import app.repository.AuthRepository
import errors.ErrorsMapper
import requests.AuthCodeRequest
import requests.AuthenticationRequest
import requests.BarcodeCheckRequest
import requests.DeleteProfileRequest
import requests.RegistrationRequest
import requests.SignInRequest
import requests.TokenRefreshRequest
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.events.AuthEvents
import ua.com.wl.dlp.domain.interactors.events.publisher.EventPublisher
import ua.com.wl.dlp.domain.interactors.events.publisher.SharedEventPublisher

/**
 * All network calls go through callApi, so API failures arrive as a failed Result mapped by
 * ErrorsMapper instead of thrown exceptions.
 */
class AuthInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val authApi: AuthApi,
    private val database: UployalDatabase,
    private val authDataStore: AuthDataStore,
    private val businessDataStore: BusinessDataStore,
    private val pagingKeysDataStore: PagingKeysDataStore
) : UseCase(errorsMapper), AuthRepository, EventPublisher by SharedEventPublisher<AuthEvents>() {

    override suspend fun signUp(
        request: RegistrationRequest,
        refreshToken: String
    ): Result<SignResponse> {
        return callApi({ authApi.register(request) }, { it })
            .map { it.data }
            .onSuccess {
                authDataStore.authToken = it.accessToken
            }
            .map {
                databaseCommand {
                    authDataStore.refreshToken = refreshToken
                }
                it
            }
    }

    override suspend fun refreshToken(): Result<TokenResponse> {
        // Reads the stored refresh token at call time; a successful reply replaces only the auth
        // token.
        val request = TokenRefreshRequest(authDataStore.refreshToken)

        return callApi({ authApi.refreshToken(request) }, { it })
            .map { it.data }
            .onSuccess {
                authDataStore.authToken = it.accessToken
            }
    }

    override suspend fun authentication(request: AuthenticationRequest): Result<AuthenticationResponse> =
        callApi({
            authApi.checkRegistration(request)
        }, { it }).map { it.data }

    override suspend fun cardsStatus(request: BarcodeCheckRequest): Result<BarcodeCheckResult> =
        callApi({
            authApi.checkBarcodeRegistration(request)
        }, { it }).map { it.data }

    /**
     * The response body is dropped; success alone means the profile deletion code was sent.
     */
    override suspend fun sendValidationCode(): Result<Boolean> =
        callApi({ authApi.requestProfileDeleteCode() }, { it })
            .map { true }

    override suspend fun signIn(request: SignInRequest, refreshToken: String?): Result<SignResponse> =
        callApi({ authApi.issueToken(request) }, { it })
            .map { it.data }
            .onSuccess {
                authDataStore.authToken = it.accessToken
            }
            .map {
                databaseCommand {
                    authDataStore.refreshToken = refreshToken
                }
                it
            }

    /**
     * Only runs after the server accepts the deletion code; if the call fails, the chain
     * short-circuits and no local data is cleared.
     */
    override suspend fun deleteProfile(code: String): Result<Boolean> = callApi({
        authApi.deleteProfile(DeleteProfileRequest(code))
    }, { it }).map { true }.map {
        // Clear all locally stored session data
        databaseCommand { authDataStore.removeAuthData() }
        pagingKeysDataStore.clear()
        // Resets the selected business, account, profile and static info so the next session
        // starts without a previous selection.
        businessDataStore.update {
            clearField()
            clearSelectedBusiness()
            clearProfile()
            clearSelectedAccountId()
            clearStaticInfo()
        }
        // Tables are cleared after the data stores, once the auth tokens are already gone.
        database.clear()
        true
    }

    /**
     * Returns isDisabled rather than true, so the caller learns why the session ended; local data
     * is cleared only after logOut succeeds.
     */
    override suspend fun signOut(isDisabled: Boolean): Result<Boolean> =
        callApi({ authApi.logOut() }, { it }).map { true }.map {
            // Clear all locally stored session data
            databaseCommand { authDataStore.removeAuthData() }
            pagingKeysDataStore.clear()
            businessDataStore.update {
                clearField()
                clearSelectedBusiness()
                clearProfile()
                clearSelectedAccountId()
                clearStaticInfo()
            }
            database.clear()
            isDisabled
        }

    override suspend fun requestSmsCode(request: AuthCodeRequest): Result<Boolean> =
        callApi({ authApi.requestAuthCode(request) }, { it }).map { true }

    override suspend fun verification(): Result<TokenResponse> {
        // Sends the stored access token, not the refresh token, wrapped in the refresh request
        // type.
        val request = TokenRefreshRequest(authDataStore.accessToken)

        return callApi({ authApi.verifyToken(request) }, { it })
            .map { it.data }
            .onSuccess {
                authDataStore.authToken = it.accessToken
            }
    }
}
