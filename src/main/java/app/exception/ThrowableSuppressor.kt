/*
 * Attaches a suppressed exception through Throwable.addSuppressed when the reflected SDK level is
 * 19 or higher or unknown, and through PlatformSupport otherwise.
 */
package app.exception

import platform.PlatformSupport

open class ThrowableSuppressor : PlatformSupport() {

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // A null level falls to false, so an unknown SDK takes the else branch, while level 18
        // takes the super path.
        if (SdkVersion.sdkInt?.let { it < 19 } ?: false) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    // Android SDK level read by reflection; null when it cannot be read
    object SdkVersion {
        val sdkInt: Int? = try {
            (Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int)
                ?.takeIf {
                    it > 0
                }
        } catch (t: Throwable) {
            null
        }
    }
}
