/*
 * Carries the chains screen's nav_back_supported flag, which defaults to true, unlike the card
 * screen's. The default applies both in the no-argument constructor and when the bundle lacks the
 * key. equals, hashCode and toString work on that flag alone.
 */
package ua.com.wl.presentation.screens.chains;

import android.os.Bundle;

import androidx.activity.i_2;
import androidx.navigation.NavArgs;

public final class ChainsFragmentArgs implements NavArgs {
  public final boolean navBackSupported;

  public ChainsFragmentArgs() {
    this(true);
  }

  public ChainsFragmentArgs(boolean navBackSupported) {
    this.navBackSupported = navBackSupported;
  }

  public static final ChainsFragmentArgs fromBundle(Bundle bundle) {
    boolean __navBackSupported;
    // true when the bundle carries the argument
    if (i_2.p("bundle", bundle, ChainsFragmentArgs.class, "nav_back_supported")) {
      __navBackSupported = bundle.getBoolean("nav_back_supported");
    } else {
      // Keep this value matched to the no-argument constructor's true, so both ways of building
      // the args agree.
      __navBackSupported = true;
    }
    return new ChainsFragmentArgs(__navBackSupported);
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChainsFragmentArgs that = (ChainsFragmentArgs) object;
    if (navBackSupported != that.navBackSupported) {
      return false;
    }
        return true;
  }

  @Override
  public final int hashCode() {
    // true hashes to 1 and false to 0, so equal args share a hash.
    int result = (navBackSupported ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ChainsFragmentArgs(navBackSupported=" + navBackSupported + ")";
  }

  /** The chains screen reads the flag under this name. */
  public boolean isNavBackSupported() {
    return navBackSupported;
  }
}
