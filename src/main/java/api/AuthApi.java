package api;

import auth.AuthenticationResponse;
import auth.BarcodeCheckResult;
import auth.SignResponse;
import auth.TokenResponse;
import authrequests.AppVersionRequest;
import authrequests.AuthCodeRequest;
import authrequests.AuthenticationRequest;
import authrequests.BarcodeCheckRequest;
import authrequests.DeleteProfileRequest;
import authrequests.RegistrationRequest;
import authrequests.SignInRequest;
import authrequests.TokenMigrateRequest;
import authrequests.TokenRefreshRequest;
import kotlin.coroutines.Continuation;
import mc.a_2;
import mc.k_2;
import mc.n;
import mc.o_2;
import api.response.ApiResponse;
import api.response.ApiResult;

import retrofit2.Response;

/**
 * Endpoints for sign-in, registration, tokens, device and profile deletion. Each is a suspend call
 * that resumes through the Continuation.
 */
public interface AuthApi {

    /**
     * The "Unauthorized: permit" marker appears on the calls made before the user has a token.
     */
    @k_2("Unauthorized: permit")
    @o_2("/api/mobile/v2/consumer/auth/token/")
    Object issueToken(@a_2 SignInRequest body, Continuation<? super Response<ApiResult<SignResponse>>> cont);

    @k_2("Unauthorized: permit")
    @o_2("/api/mobile/v2/consumer/registration/check/")
    Object checkRegistration(@a_2 AuthenticationRequest body, Continuation<? super Response<ApiResult<AuthenticationResponse>>> cont);

    @k_2("Unauthorized: permit")
    @o_2("/api/mobile/v2/consumer/registration/barcode/check/")
    Object checkBarcodeRegistration(@a_2 BarcodeCheckRequest body, Continuation<? super Response<ApiResult<BarcodeCheckResult>>> cont);

    /**
     * This path has no leading slash, unlike most paths in this interface; keep it exactly as
     * written.
     */
    @o_2("api/mobile/v2/consumer/profile/delete/")
    Object deleteProfile(@a_2 DeleteProfileRequest body, Continuation<? super Response<ApiResponse>> cont);

    @o_2("/api/mobile/v2/consumer/auth/log-out/")
    Object logOut(Continuation<? super Response<ApiResponse>> cont);

    @o_2("/api/mobile/v2/consumer/auth/token/migrate/")
    Object migrateToken(@a_2 TokenMigrateRequest body, Continuation<? super Response<ApiResult<TokenResponse>>> cont);

    @k_2("Unauthorized: permit")
    @o_2("/api/mobile/v2/consumer/auth/code/")
    Object requestAuthCode(@a_2 AuthCodeRequest body, Continuation<? super Response<ApiResponse>> cont);

    /**
     * Also has no leading slash; it takes no body and only a continuation.
     */
    @o_2("api/mobile/v2/consumer/profile/delete/code/")
    Object requestProfileDeleteCode(Continuation<? super Response<ApiResponse>> cont);

    /**
     * Refresh and verify both send a TokenRefreshRequest and return a TokenResponse.
     */
    @k_2("Unauthorized: permit")
    @o_2("/api/mobile/v2/consumer/auth/token/refresh/")
    Object refreshToken(@a_2 TokenRefreshRequest body, Continuation<? super Response<ApiResult<TokenResponse>>> cont);

    @k_2("Unauthorized: permit")
    @o_2("/api/mobile/v2/consumer/registration/")
    Object register(@a_2 RegistrationRequest body, Continuation<? super Response<ApiResult<SignResponse>>> cont);

    /**
     * Uses a different annotation from the other calls here; the same annotation appears on
     * updateProfile.
     */
    @n("/api/mobile/v2/consumer/device/")
    Object registerDevice(@a_2 AppVersionRequest body, Continuation<? super Response<ApiResponse>> cont);

    @k_2("Unauthorized: permit")
    @o_2("/api/mobile/v2/consumer/auth/token/verify/")
    Object verifyToken(@a_2 TokenRefreshRequest body, Continuation<? super Response<ApiResult<TokenResponse>>> cont);
}
