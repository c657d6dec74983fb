/*
 * State hierarchy for the auth screens, with Default exposed as a shared INSTANCE.
 */
package ua.com.wl.presentation.screens.auth;

public class AuthState {

    public static final class Default extends AuthState {

        public static final Default INSTANCE = new Default();
    }
}
