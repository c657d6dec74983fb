package ua.com.wl.presentation.screens.other

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.pro.R

/**
 * Defaults to "city" when no source is given.
 */
data class NewsFeedArgs(
    val source: String = "city"
) : NavDirections {
    override fun getActionId(): Int = R.id.newsFeed

    /**
     * The "source" key must match the argument name the newsFeed destination reads.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("source", this.source)
        return result
    }

    override fun toString(): String = "NewsFeed(source=$source)"
}
