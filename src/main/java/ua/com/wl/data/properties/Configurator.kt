/*
 * Reads app settings from a properties asset once, at construction. Typed accessors parse the
 * stored strings on every read and fall back to defaults when a key is missing or the asset failed
 * to load. The twelve-hour time flag comes from the device's system setting rather than from the
 * file.
 */
package ua.com.wl.data.properties

import android.content.Context
import android.text.format.DateFormat
import java.util.Properties

/**
 * Extracts all properties from configurations.properties file
 */
class Configurator(private val context: Context) {

    private val properties = Properties()

    /**
     * Any failure to open or parse the asset is swallowed. The properties stay empty, so every
     * file-backed getter returns its default.
     */
    init {
        try {
            context.assets.open("configurations.properties").use {
                properties.load(it)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Parsed on each read. A stored value that is not exactly one of the constant names makes
     * valueOf throw IllegalArgumentException.
     */
    val barcodeFormat
        get() = BarcodeFormat.valueOf(getProperty("DLP_BARCODE_FORMAT", "QR"))

    val template
        get() = Template.valueOf(getProperty("DLP_TEMPLATE", "UNKNOWN"))

    fun template() = template

    val isUseRuLocale
        get() = getBooleanProperty("DLP_USE_RU_LOCALE", false)

    val isTwelveHourFormat
        @JvmName("isTwelveHourFormatValue") get() = !DateFormat.is24HourFormat(context)

    // Callers read these flags both as properties and as functions.
    fun isTwelveHourFormat() = isTwelveHourFormat

    fun twelveHourFormat() = isTwelveHourFormat

    val is24HoursFormat
        get() = !isTwelveHourFormat

    val isPendingShopAllowed
        @JvmName("isPendingShopAllowedValue") get() = getBooleanProperty("DLP_IS_PENDING_SHOP_ALLOWED", false)

    fun isPendingShopAllowed() = isPendingShopAllowed

    val isShopChainSupported
        @JvmName("isShopChainSupportedValue") get() = getBooleanProperty("DLP_IS_SHOP_CHAIN_SUPPORTED", false)

    fun isShopChainSupported() = isShopChainSupported


    /**
     * A missing key makes the String cast fail, and the catch keeps def. A present value becomes
     * true only for "true" in any letter case, so "yes" or "1" gives false rather than def.
     */
    fun getBooleanProperty(name: String, def: Boolean): Boolean {
        var result: Boolean = def
        try {
            properties[name].also {
                result = (it as String).toBoolean()
            }
        } catch(e: Exception) {
        }
        return result
    }

    fun getBoolean(name: String, def: Boolean): Boolean = getBooleanProperty(name, def)

    fun getBool(name: String, def: Boolean): Boolean = getBooleanProperty(name, def)

    fun getProperty(key: String, default: String): String {
        return properties.getProperty(key, default)
    }

    enum class BarcodeFormat {
        QR, EAN_8, EAN_13, CODE_128;

        fun toZxingFormat(): com.google.zxing.BarcodeFormat {
            return when (this) {
                QR -> com.google.zxing.BarcodeFormat.QR_CODE
                EAN_8 -> com.google.zxing.BarcodeFormat.EAN_8
                EAN_13 -> com.google.zxing.BarcodeFormat.EAN_13
                CODE_128 -> com.google.zxing.BarcodeFormat.CODE_128
            }
        }
    }
}
