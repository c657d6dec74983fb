/*
 * Sign-up screen states as AuthState subtypes. SignUpError and SignUpIdle each expose one shared
 * INSTANCE, so they can be compared by identity.
 */
package ua.com.wl.presentation.screens.auth.sign_up;

import ua.com.wl.presentation.screens.auth.AuthState;

public abstract class SignUpState extends AuthState {
   public static final class SignUpError extends SignUpState {
      public static final SignUpError INSTANCE = new SignUpError();
   }

   public static final class SignUpIdle extends SignUpState {
      public static final SignUpIdle INSTANCE = new SignUpIdle();
   }
}
