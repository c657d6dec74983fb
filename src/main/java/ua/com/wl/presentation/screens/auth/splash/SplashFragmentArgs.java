/*
 * Carries the splash screen's single navigation argument, skip_splash, between a Bundle and a
 * typed value. fromBundle reads the flag and falls back to false when the key is absent. equals,
 * hashCode and toString work on that flag alone, so two argument objects with the same flag are
 * interchangeable.
 */
package ua.com.wl.presentation.screens.auth.splash;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class SplashFragmentArgs implements NavArgs {
  public final boolean skipSplash;

  public SplashFragmentArgs() {
    this(false);
  }

  public SplashFragmentArgs(boolean skipSplash) {
    this.skipSplash = skipSplash;
  }

  /**
   * Never throws for a missing key, because skip_splash has a default. A null bundle fails with
   * NullPointerException when bundleHas calls setClassLoader on it.
   */
  public static final SplashFragmentArgs fromBundle(Bundle bundle) {
    boolean __skipSplash;
    // true when the bundle carries the argument
    if (bundleHas(bundle, SplashFragmentArgs.class, "skip_splash")) {
      __skipSplash = bundle.getBoolean("skip_splash");
    } else {
      __skipSplash = false;
    }
    return new SplashFragmentArgs(__skipSplash);
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SplashFragmentArgs that = (SplashFragmentArgs) object;
    if (skipSplash != that.skipSplash) {
      return false;
    }
        return true;
  }

  @Override
  public final int hashCode() {
    // Maps true to 1 and false to 0, so equal args always share a hash.
    int result = (skipSplash ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "SplashFragmentArgs(skipSplash=" + skipSplash + ")";
  }

  /** As Safe Args reads an argument: the bundle unpacks with this class's loader, then the key is looked up. */
  private static boolean bundleHas(Bundle bundle, Class<?> argsClass, String key) {
    bundle.setClassLoader(argsClass.getClassLoader());
    return bundle.containsKey(key);
  }
}
