/*
 * A sign-in state extending AuthState, whose SignInIdle is one shared INSTANCE marking the idle
 * state.
 */
package ua.com.wl.presentation.screens.auth.sign_in;

import ua.com.wl.presentation.screens.auth.AuthState;

public abstract class SignInState extends AuthState {
   public static final class SignInIdle extends SignInState {
      public static final SignInIdle INSTANCE = new SignInIdle();
   }
}
