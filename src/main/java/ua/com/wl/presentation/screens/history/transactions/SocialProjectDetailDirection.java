/*
 * Navigation request for the social project detail screen, whose state never changes after
 * construction: getActionId returns R.id.socialProjectDetail and getArguments puts charityId into
 * a new Bundle under "charity_id". Equality and hashing rest on charityId alone, so an instance
 * built with 7 equals any other built with 7 and hashes to 7.
 */
package ua.com.wl.presentation.screens.history.transactions;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import io.uployal.pro.R;

final public class SocialProjectDetailDirection implements NavDirections{
  public final int charityId;

  public SocialProjectDetailDirection(int charityId) {
    this.charityId = charityId;
  }

  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle result = new Bundle();
    result.putInt("charity_id", this.charityId);
    return result;
  }

  @IdRes
  @Override
  public int getActionId() {
    return R.id.socialProjectDetail;
  }

  @Override
  public boolean equals( Object object) {
    if (this == object) {
      return true;
    }
    // Because getClass() is compared, this class is never equal to the nested
    // SocialProjectDetailDirection in NotificationsHistoryDirections, even when both carry the
    // same charity id.
    if (object == null|| getClass() != object.getClass()) {
      return false;
    }

    SocialProjectDetailDirection that = (SocialProjectDetailDirection)object;

    if (charityId != that.charityId) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return this.charityId;
  }

  @Override
  public String toString() {
    return "SocialProjectDetail(charityId=" + this.charityId + ")";
  }
}
