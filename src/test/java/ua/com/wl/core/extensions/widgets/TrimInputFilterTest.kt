/*
 * Calls TrimInputFilter.filter directly with a source and range but no destination (null, 0, 0),
 * checking the trimmed replacement and the null that, by InputFilter's contract, keeps the input
 * as typed.
 */
package ua.com.wl.core.extensions.widgets

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Typed or pasted text with a space is trimmed; text without one is accepted as it is. */
@RunWith(RobolectricTestRunner::class)
class TrimInputFilterTest {

    @Test
    fun insertedSpacesAreTrimmed() {
        val filter = TrimInputFilter()
        // " 050 123 " over 0..9 loses only its ends; the inner space stays.
        assertEquals("050 123", filter.filter(" 050 123 ", 0, 9, null, 0, 0).toString())
        assertNull(filter.filter("0501", 0, 4, null, 0, 0))
    }
}
