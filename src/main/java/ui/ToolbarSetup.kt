/*
 * Configures the activity's one shared toolbar for the current screen. Each call overwrites what
 * the previous screen set.
 */
package ui

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/**
 * Fills the activity's toolbar with what the current screen asks for: the navigation icon and its
 * click, the logo, the title; the options menu is then inflated again for the screen.
 */
fun AppCompatActivity.setupToolbar(
    toolbar: Toolbar,
    isTitleVisible: Boolean,
    isCenterLogo: Boolean,
    isTitleCentered: Boolean,
    iconRes: Drawable?,
    logoRes: Drawable?,
    title: String?,
    clickListener: View.OnClickListener?
) {
    // The toolbar becomes the action bar on the first call only; later calls reuse it.
    if (supportActionBar == null) setSupportActionBar(toolbar)
    // The navigation icon follows isTitleVisible, and a false flag removes it.
    toolbar.navigationIcon = if (isTitleVisible) iconRes else null
    // A null listener clears the click the previous screen set.
    toolbar.setNavigationOnClickListener(clickListener)
    toolbar.logo = if (isCenterLogo) logoRes else null
    // With the flag false, the action bar shows no title of its own and the toolbar's title is
    // also cleared.
    supportActionBar?.setDisplayShowTitleEnabled(isTitleCentered)
    toolbar.title = if (isTitleCentered) title else null
    // Makes the activity rebuild its options menu for the new screen.
    invalidateOptionsMenu()
}
