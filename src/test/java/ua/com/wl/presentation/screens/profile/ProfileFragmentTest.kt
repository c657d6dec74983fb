/*
 * Opens the profile through the other tab, changes the first name and then the family name through
 * their dialogs, and reads the saved profile through the app graph's consumer interactor. Each
 * change must end with its dialog closed before the next one starts, because every call reads
 * ShadowDialog.getLatestDialog, which must be the dialog that row just opened.
 */
package ua.com.wl.presentation.screens.profile

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.material.bottomnavigation.BottomNavigationView
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ua.com.wl.core.App
import ua.com.wl.core.AppSession
import ua.com.wl.presentation.screens.other.OtherFragment

/**
 * The profile screen as the other tab opens it under App: a row's dialog, its text typed and confirmed, is saved and
 * closes, and the next row's dialog opens after it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ProfileFragmentTest : AppSession() {

    /** Taps [row]'s button and confirms [text] in the dialog it opens, which is closed once the change is saved. */
    private fun ProfileFragment.change(row: Int, text: String) {
        requireView().findViewById<View>(row).performClick()
        // Lets the dialog be created and shown before it is read.
        pass(1500)
        // The most recent dialog Robolectric has seen. The cast requires the row to open an
        // AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue("the dialog of $text opens", dialog.isShowing)
        dialog.findViewById<EditText>(R.id.alertDialogInputMessage)!!.setText(text)
        // The positive button submits the typed text.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Gives the save time to complete, because the dialog is only expected to close after it.
        pass(3000)
        assertFalse("the dialog of $text closes", dialog.isShowing)
    }

    @Test
    fun theNameThenTheSurnameAreSavedEachClosingItsDialog() {
        // AppSession's helper returns the main screen already signed in at shop 1.
        val main = mainAtShop1()
        // Setting the selected item switches to the other tab, as a tap on the bottom bar would.
        main.findViewById<BottomNavigationView>(R.id.navigation_view).selectedItemId = R.id.nav_item_other
        val other = await("the other tab") { (main.screen() as? OtherFragment)?.takeIf { it.isResumed } }
        // Navigates to the profile by its action id directly, instead of through a row on the
        // other tab.
        other.findNavControllerSafely(R.id.otherFragment)!!.navigate(ActionOnlyNavDirections(R.id.profile))
        val profile = await("the profile") { (main.screen() as? ProfileFragment)?.takeIf { it.isResumed } }
        // Lets the profile load its fields before the first row is tapped.
        pass(2000)

        profile.change(R.id.first_name_button, "Olha")
        profile.change(R.id.family_name_button, "Petrenko")
        // Fetched afresh through the app graph, so the check is of stored values, not of what the
        // screen shows.
        val saved = runBlocking { graph.consumerInteractorProvider.get().fetchSettings().requireValue()!! }
        assertEquals("Olha Petrenko", "${saved.firstName} ${saved.familyName}")
    }
}
