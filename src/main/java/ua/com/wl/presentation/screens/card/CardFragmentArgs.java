/*
 * Carries the card screen's nav_back_supported flag between a Bundle and a typed value. fromBundle
 * uses false when the key is absent, the same value the no-argument constructor uses. equals,
 * hashCode and toString work on that one flag.
 */
package ua.com.wl.presentation.screens.card;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class CardFragmentArgs implements NavArgs {
  public final boolean navBackSupported;

  public CardFragmentArgs() {
    this(false);
  }

  public CardFragmentArgs(boolean navBackSupported) {
    this.navBackSupported = navBackSupported;
  }

  /**
   * Never throws for a missing key. A null bundle fails with NullPointerException when bundleHas
   * calls setClassLoader on it.
   */
  public static final CardFragmentArgs fromBundle(Bundle bundle) {
    boolean __navBackSupported;
    // true when the bundle carries the argument
    if (bundleHas(bundle, CardFragmentArgs.class, "nav_back_supported")) {
      __navBackSupported = bundle.getBoolean("nav_back_supported");
    } else {
      __navBackSupported = false;
    }
    return new CardFragmentArgs(__navBackSupported);
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CardFragmentArgs that = (CardFragmentArgs) object;
    if (navBackSupported != that.navBackSupported) {
      return false;
    }
        return true;
  }

  @Override
  public final int hashCode() {
    // true hashes to 1 and false to 0.
    int result = (navBackSupported ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "CardFragmentArgs(navBackSupported=" + navBackSupported + ")";
  }

  /** As Safe Args reads an argument: the bundle unpacks with this class's loader, then the key is looked up. */
  private static boolean bundleHas(Bundle bundle, Class<?> argsClass, String key) {
    bundle.setClassLoader(argsClass.getClassLoader());
    return bundle.containsKey(key);
  }
}
