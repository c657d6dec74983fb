/*
 * Describes navigation to the newsFeed destination, carrying the source string (default "city")
 * under the "source" key.
 */
package ua.com.wl.presentation.screens.other

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.pro.R

data class NewsFeedArgs(
    val source: String = "city"
) : NavDirections {
    override val actionId: Int get() = R.id.newsFeed

    /**
     * Each read builds a new Bundle, so callers never share one instance.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("source", this.source)
        return result
    }

    override fun toString(): String = "NewsFeed(source=$source)"
}
