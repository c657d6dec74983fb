/*
 * Creates CurvedBottomNavigationView with a hand-built attribute set and checks that each
 * attribute lands in the matching property.
 */
package ua.com.wl.presentation.views.custom

import android.view.ContextThemeWrapper
import io.uployal.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The cradle's sizes and the fab's item come from the layout attributes, by the indices the view reads. */
@RunWith(RobolectricTestRunner::class)
class CurvedBottomNavigationViewTest {

    @Test
    fun cradleIsReadFromAttributes() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
        // Sizes are given in px, which Android resolves without density scaling, so "28px" reads
        // back as 28f.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.cbn_0_cradleRadius, "28px")
            .addAttribute(R.attr.cbn_1_cornerRadius, "4px")
            .addAttribute(R.attr.cbn_2_cradleVerticalOffset, "6px")
            .addAttribute(R.attr.cbn_3_fabMargin, "8px")
            .addAttribute(R.attr.cbn_4_fabItemId, "@android:id/home")
            .build()

        val view = CurvedBottomNavigationView(context, attrs)

        assertEquals(28f, view.cradleRadius)
        assertEquals(4f, view.cornerRadius)
        assertEquals(6f, view.cradleVerticalOffset)
        assertEquals(8f, view.fabMargin)
        // The reference @android:id/home becomes the fab's item id, and with it set, hasFabItem is
        // true.
        assertEquals(android.R.id.home, view.fabItemId)
        assertTrue(view.hasFabItem)
    }
}
