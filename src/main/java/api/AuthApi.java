/*
 * Declares the Retrofit endpoints for sign-in, registration checks, token issue, migration,
 * refresh and verification, device registration, log-out and profile deletion. Every method takes
 * a Continuation and returns Object, the Kotlin suspend calling convention, so it is called from a
 * coroutine and the Retrofit Response comes back through that continuation. Because the return
 * type is Response, a non-2xx status still arrives as a value instead of an exception. Calls with
 * a typed payload decode into ApiResult, and calls without one decode into ApiResponse. Seven of
 * the twelve methods carry the header Unauthorized: permit.
 */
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
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import api.response.ApiResponse;
import api.response.ApiResult;

import retrofit2.Response;

public interface AuthApi {

    /**
     * Token issue returns the same SignResponse type as register, so both ways of signing in yield
     * one result shape.
     */
    @Headers("Unauthorized: permit")
    @POST("/api/mobile/v2/consumer/auth/token/")
    Object issueToken(@Body SignInRequest body, Continuation<? super Response<ApiResult<SignResponse>>> cont);

    @Headers("Unauthorized: permit")
    @POST("/api/mobile/v2/consumer/registration/check/")
    Object checkRegistration(@Body AuthenticationRequest body, Continuation<? super Response<ApiResult<AuthenticationResponse>>> cont);

    @Headers("Unauthorized: permit")
    @POST("/api/mobile/v2/consumer/registration/barcode/check/")
    Object checkBarcodeRegistration(@Body BarcodeCheckRequest body, Continuation<? super Response<ApiResult<BarcodeCheckResult>>> cont);

    /**
     * This path has no leading slash, unlike most here, so Retrofit resolves it against the base
     * URL's path and not the host root; the two forms match only when the base URL has no path.
     */
    @POST("api/mobile/v2/consumer/profile/delete/")
    Object deleteProfile(@Body DeleteProfileRequest body, Continuation<? super Response<ApiResponse>> cont);

    /**
     * Sends a POST with no body, and it has no Unauthorized: permit header.
     */
    @POST("/api/mobile/v2/consumer/auth/log-out/")
    Object logOut(Continuation<? super Response<ApiResponse>> cont);

    @POST("/api/mobile/v2/consumer/auth/token/migrate/")
    Object migrateToken(@Body TokenMigrateRequest body, Continuation<? super Response<ApiResult<TokenResponse>>> cont);

    @Headers("Unauthorized: permit")
    @POST("/api/mobile/v2/consumer/auth/code/")
    Object requestAuthCode(@Body AuthCodeRequest body, Continuation<? super Response<ApiResponse>> cont);

    /**
     * Takes no body and, like deleteProfile, uses a relative path.
     */
    @POST("api/mobile/v2/consumer/profile/delete/code/")
    Object requestProfileDeleteCode(Continuation<? super Response<ApiResponse>> cont);

    @Headers("Unauthorized: permit")
    @POST("/api/mobile/v2/consumer/auth/token/refresh/")
    Object refreshToken(@Body TokenRefreshRequest body, Continuation<? super Response<ApiResult<TokenResponse>>> cont);

    @Headers("Unauthorized: permit")
    @POST("/api/mobile/v2/consumer/registration/")
    Object register(@Body RegistrationRequest body, Continuation<? super Response<ApiResult<SignResponse>>> cont);

    /**
     * Uses PATCH on the device resource and sends an AppVersionRequest as the body.
     */
    @PATCH("/api/mobile/v2/consumer/device/")
    Object registerDevice(@Body AppVersionRequest body, Continuation<? super Response<ApiResponse>> cont);

    /**
     * Reuses TokenRefreshRequest as its body and returns the same TokenResponse type as
     * refreshToken.
     */
    @Headers("Unauthorized: permit")
    @POST("/api/mobile/v2/consumer/auth/token/verify/")
    Object verifyToken(@Body TokenRefreshRequest body, Continuation<? super Response<ApiResult<TokenResponse>>> cont);
}
