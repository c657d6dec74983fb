/*
 * Events raised by the authentication screen, each carrying the user's input text. WayChosen and
 * WayRequested both add an AuthWayEnum and are otherwise identical, so a receiver can tell them
 * apart only by subclass. getPhoneNumber returns the same input field.
 */
package ua.com.wl.presentation.screens.auth.authentication;

import ua.com.wl.dlp.data.api.responses.embedded.auth.AuthWayEnum;

public abstract class AuthenticationEvent {
    public final String input;

    public static final class WayChosen extends AuthenticationEvent {
        public final AuthWayEnum authWay;

        public WayChosen(String input, AuthWayEnum authWay) {
            super(input);
            this.authWay = authWay;
        }
    }

    public static final class WayRequested extends AuthenticationEvent {
        public final AuthWayEnum authWay;

        public WayRequested(String input, AuthWayEnum authWay) {
            super(input);
            this.authWay = authWay;
        }
    }

    public AuthenticationEvent(String input) {
        this.input = input;
    }

    /** The phone number that was checked (the input). */
    public String getPhoneNumber() {
        return input;
    }
}
