/*
 * A two-value state for the loyalty card input, filled or empty. Each value is one shared INSTANCE
 * that carries no data, with no parent besides Object.
 */
package ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card;

public abstract class LoyaltyCardInputState {
   public static final class LoyaltyCardInputFilled extends LoyaltyCardInputState {
      public static final LoyaltyCardInputFilled INSTANCE = new LoyaltyCardInputFilled();
   }

   public static final class LoyaltyCardInputEmpty extends LoyaltyCardInputState {
      public static final LoyaltyCardInputEmpty INSTANCE = new LoyaltyCardInputEmpty();
   }
}
