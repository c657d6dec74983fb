/*
 * Declares the authentication data operations: login, registration through a barcode check, code
 * verification, profile editing and reading, password change, session and email checks, and the
 * push setting. It also publishes AuthEvents to subscribers. Each Object-returning method is a
 * Kotlin suspend function seen from Java. It either returns a Result directly, or returns the
 * coroutine-suspended marker and later resumes the continuation with the Result.
 */
package app.repository;

import auth.AuthenticationResponse;
import auth.BarcodeCheckResult;
import auth.SignResponse;
import auth.TokenResponse;

import kotlin.coroutines.Continuation;

import authrequests.AuthCodeRequest;
import authrequests.AuthenticationRequest;
import authrequests.BarcodeCheckRequest;
import authrequests.RegistrationRequest;
import authrequests.SignInRequest;

import ua.com.wl.dlp.domain.Result;
import ua.com.wl.dlp.domain.interactors.events.AuthEvents;
import ua.com.wl.dlp.domain.interactors.events.publisher.EventPublisher;

public interface AuthRepository extends EventPublisher<AuthEvents> {
    Object login(AuthenticationRequest authenticationRequest, Continuation<? super Result<AuthenticationResponse>> continuation);

    Object register(BarcodeCheckRequest barcodeCheckRequest, Continuation<? super Result<BarcodeCheckResult>> continuation);

    /**
     * The app version is passed separately from the request body.
     */
    Object verifyCode(SignInRequest signInRequest, String appVersion, Continuation<? super Result<SignResponse>> continuation);

    /**
     * Like verifyCode, it takes the app version beside the request body.
     */
    Object editProfile(RegistrationRequest registrationRequest, String appVersion, Continuation<? super Result<SignResponse>> continuation);

    Object changePassword(AuthCodeRequest authCodeRequest, Continuation<? super Result<Boolean>> continuation);

    Object getProfile(Continuation<? super Result<TokenResponse>> continuation);

    Object refreshProfile(Continuation<? super Result<TokenResponse>> continuation);

    Object checkSession(Continuation<? super Result<Boolean>> continuation);

    Object checkEmailAvailability(String code, Continuation<? super Result<Boolean>> continuation);

    /**
     * The boolean argument is named clearDatabase, and the Result carries a Boolean outcome.
     */
    Object setPushEnabled(boolean clearDatabase, Continuation<? super Result<Boolean>> continuation);
}
