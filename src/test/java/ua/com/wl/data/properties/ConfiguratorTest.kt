/*
 * Builds a Configurator on the test application and checks its typed getters against the shipped
 * properties asset, the defaults it gives for absent keys, and the mapping from its own
 * BarcodeFormat to ZXing's.
 */
package ua.com.wl.data.properties

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Configurator over the app's own assets/configurations.properties, as the app reads it. */
@RunWith(RobolectricTestRunner::class)
class ConfiguratorTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own Configurator.
     */
    private val configurator = Configurator(RuntimeEnvironment.getApplication())

    @Test
    fun gettersReturnTheFileValues() {
        assertEquals(Configurator.BarcodeFormat.QR, configurator.barcodeFormat)
        assertEquals(Template.PREMIUM, configurator.template)
        assertTrue(configurator.isShopChainSupported)
        assertFalse(configurator.isPendingShopAllowed)
        // The asset's value as shipped; AppSession changes this key only in the graph's
        // Configurator, not in a newly built one.
        assertEquals("http://127.0.0.1:8080/", configurator.getProperty("DLP_HOST_URL", ""))
    }

    @Test
    fun absentKeysGiveTheDefaults() {
        assertEquals("fallback", configurator.getProperty("DLP_NOT_IN_THE_FILE", "fallback"))
        // Both defaults are checked, so the test shows the given default is returned rather than a
        // fixed value.
        assertTrue(configurator.getBooleanProperty("DLP_NOT_IN_THE_FILE", true))
        assertFalse(configurator.getBooleanProperty("DLP_NOT_IN_THE_FILE", false))
    }

    @Test
    fun barcodeFormatMapsToZxing() {
        assertEquals(com.google.zxing.BarcodeFormat.QR_CODE, Configurator.BarcodeFormat.QR.toZxingFormat())
        assertEquals(com.google.zxing.BarcodeFormat.CODE_128, Configurator.BarcodeFormat.CODE_128.toZxingFormat())
    }
}
