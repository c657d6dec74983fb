/*
 * A navigation action from the sign-up screen to the city selector, carrying one int city id.
 * getArguments puts the id under the key "city_id", and equals and hashCode depend only on that
 * id, so two actions with the same id are interchangeable.
 */
package ua.com.wl.presentation.screens.auth.sign_up;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import io.uployal.pro.R;

public final class ActionSignUpToAuthCitySelector implements NavDirections {
   public final int cityId;

   public ActionSignUpToAuthCitySelector(int cityId) {
      this.cityId = cityId;
   }

   @Override
   public String toString() {
      // With cityId 5 this gives "ActionSignUpFragmentToAuthCitySelectorFragment(cityId=5)".
      return "ActionSignUpFragmentToAuthCitySelectorFragment(cityId=" + this.cityId + ")";
   }

   @Override
   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putInt("city_id", this.cityId);
      return bundle;
   }

   @Override
   public int getActionId() {
      return R.id.action_signUpFragment_to_authCitySelectorFragment;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionSignUpToAuthCitySelector)) {
         return false;
      } else {
         ActionSignUpToAuthCitySelector action = (ActionSignUpToAuthCitySelector)other;
         return this.cityId == action.cityId;
      }
   }

   @Override
   public int hashCode() {
      // Returning the id itself keeps hashCode consistent with equals; cityId 5 hashes to 5.
      return this.cityId;
   }
}
