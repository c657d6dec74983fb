/*
 * Checks getLocalizedMessage on the app's exceptions. A message that is a known server code maps
 * to its string resource, and any other message is shown as sent. An ApiException without a
 * message falls back to the runtime error text. A DatabaseException shows its record code's text,
 * or the general query error when its cause is not a record exception.
 */
package ua.com.wl.dlp.domain.exceptions

import io.uployal.pro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.exceptions.api.orders.pre_order.PreOrderCreationException
import ua.com.wl.dlp.domain.exceptions.db.DatabaseException
import ua.com.wl.dlp.domain.exceptions.db.DbRecordException

@RunWith(RobolectricTestRunner::class)
class LocalizedMessageTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun serverCodesMapToTextsAndOtherMessagesShowAsSent() {
        assertEquals(
            context.getString(R.string.dlp_error_shop_required),
            PreOrderCreationException("SHOP_REQUIRED", null).getLocalizedMessage(context)
        )
        assertEquals("Shop is closed", PreOrderCreationException("Shop is closed", null).getLocalizedMessage(context))
        assertEquals(context.getString(R.string.dlp_error_runtime), ApiException().getLocalizedMessage(context))
    }

    @Test
    fun databaseFailureShowsItsRecordCodeOrTheQueryError() {
        assertEquals(
            context.getString(R.string.dlp_error_db_entity_is_not_exists),
            DatabaseException(DbRecordException("ENTITY_IS_NOT_EXISTS")).getLocalizedMessage(context)
        )
        // Any cause other than DbRecordException gets the query error text, and its own message,
        // here "disk full", is not shown.
        assertEquals(
            context.getString(R.string.dlp_error_db_query),
            DatabaseException(IllegalStateException("disk full")).getLocalizedMessage(context)
        )
    }
}
