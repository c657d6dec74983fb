/*
 * Navigation request for the ranks screen, whose state never changes after construction:
 * getActionId returns R.id.ranks and getArguments puts currentRank into a new Bundle under
 * "current_rank". Equality and hashing both use only currentRank, so RanksDirection(3) equals any
 * other RanksDirection(3) and hashes to 3.
 */
package ua.com.wl.presentation.screens.history.transactions;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import io.uployal.pro.R;

final public class RanksDirection implements NavDirections{
  public final int currentRank;

  public RanksDirection(int currentRank) {
    this.currentRank = currentRank;
  }

  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle result = new Bundle();
    result.putInt("current_rank", this.currentRank);
    return result;
  }

  @IdRes
  @Override
  public int getActionId() {
    return R.id.ranks;
  }

  @Override
  public boolean equals( Object object) {
    if (this == object) {
      return true;
    }
    // Because getClass() is compared, this class is never equal to the RanksDirection nested in
    // NotificationsHistoryDirections, even when both hold the same rank.
    if (object == null|| getClass() != object.getClass()) {
      return false;
    }

    RanksDirection that = (RanksDirection)object;

    if (currentRank != that.currentRank) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return this.currentRank;
  }

  @Override
  public String toString() {
    return "Ranks(currentRank=" + this.currentRank + ")";
  }
}
