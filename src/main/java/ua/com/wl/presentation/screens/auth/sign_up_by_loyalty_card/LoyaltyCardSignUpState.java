/*
 * Progress of the loyalty-card sign-up as three marker states: idle, loading and done. Each is one
 * shared INSTANCE carrying no data, so a screen can compare the current state by identity.
 */
package ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card;

public abstract class LoyaltyCardSignUpState {
   public static final class LoyaltyCardSignUpDone extends LoyaltyCardSignUpState {
      public static final LoyaltyCardSignUpDone INSTANCE = new LoyaltyCardSignUpDone();
   }

   public static final class LoyaltyCardSignUpLoading extends LoyaltyCardSignUpState {
      public static final LoyaltyCardSignUpLoading INSTANCE = new LoyaltyCardSignUpLoading();
   }

   public static final class LoyaltyCardSignUpIdle extends LoyaltyCardSignUpState {
      public static final LoyaltyCardSignUpIdle INSTANCE = new LoyaltyCardSignUpIdle();
   }
}
