/*
 * Carries the news feed's navigation argument, rebuilding it from a Bundle where a missing
 * "source" key falls back to "city".
 */
package ua.com.wl.presentation.screens.news

import android.os.Bundle
import androidx.navigation.NavArgs

data class NewsFeedFragmentArgs(val source: String = "city") : NavArgs {

  companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewsFeedFragmentArgs {
      bundle.setClassLoader(NewsFeedFragmentArgs::class.java.classLoader)
      val __source : String?
      if (bundle.containsKey("source")) {
        __source = bundle.getString("source")
        // A key that is present but holds null throws instead of taking the default.
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        __source = "city"
      }
      return NewsFeedFragmentArgs(__source)
    }
  }
}
