/*
 * Reads the chain screen's required chain_id from a Bundle and throws IllegalArgumentException
 * when it is absent. The class has no no-argument constructor, since the id has no default.
 * Equality uses only the id.
 */
package ua.com.wl.presentation.screens.chain;

import android.os.Bundle;

import androidx.activity.i_2;
import androidx.activity.j_2;
import androidx.navigation.NavArgs;

public final class ChainFragmentArgs implements NavArgs {
  public final int chainId;

  public ChainFragmentArgs(int chainId) {
    this.chainId = chainId;
  }

  public static final ChainFragmentArgs fromBundle(Bundle bundle) {
    int __chainId;
    // true when the bundle carries the argument
    if (i_2.p("bundle", bundle, ChainFragmentArgs.class, "chain_id")) {
      __chainId = bundle.getInt("chain_id");
    } else {
      // No fallback value exists, so a bundle without chain_id never yields an args object.
      throw new IllegalArgumentException("Required argument \"chain_id\" is missing and does not have an android:defaultValue");
    }
    return new ChainFragmentArgs(__chainId);
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChainFragmentArgs that = (ChainFragmentArgs) object;
    if (chainId != that.chainId) {
      return false;
    }
        return true;
  }

  @Override
  public final int hashCode() {
    // The id itself serves as the hash, so chain 42 hashes to 42.
    int result = chainId;
    return result;
  }

  @Override
  public final String toString() {
    return j_2.l(new StringBuilder("ChainFragmentArgs(chainId="), chainId, ")");
  }
}
