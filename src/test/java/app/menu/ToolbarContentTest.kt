/*
 * Builds toolbar content with the toolbarContent DSL and checks which field each builder call
 * fills. A resource given to title lands in titleRes and a string lands in text. Both config and
 * summary fill summaryRes.
 */
package app.menu

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A screen's toolbar content, as the main activity reads it: a drawable given as the title is the
 * logo, a text is the title, and the menu comes through under any of its names.
 */
class ToolbarContentTest {

    @Test
    fun screensToolbarContentReachesTheActivitysParts() {
        val logoScreen = toolbarContent {
            title { LOGO }
            config { MENU }
        }
        assertEquals(LOGO, logoScreen.titleRes)
        assertNull(logoScreen.text)
        assertEquals(MENU, logoScreen.summaryRes)

        val backScreen = toolbarContent {
            iconRes = { BACK }
            title { "Orders" }
            selectedListener = { true }
        }
        assertEquals(BACK, backScreen.iconRes)
        assertEquals("Orders", backScreen.text)
        assertNull(backScreen.titleRes)
        // Setting a selection listener alone leaves enabled false; the chain screen below shows
        // that showTitle { true } is what turns it on.
        assertEquals(false, backScreen.enabled)

        val chainScreen = toolbarContent { showTitle { true }; summary { MENU } }
        assertTrue(chainScreen.enabled)
        assertEquals(MENU, chainScreen.summaryRes)
    }

    private companion object {
        const val LOGO = 0x7f080001
        const val BACK = 0x7f080002
        const val MENU = 0x7f0d0001
    }
}
