/*
 * Reads the running app's version name from the package manager.
 */
package app.util

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build

/**
 * Returns the version name of the current app.
 */
fun getVersionName(application: Application): String {
    val packageManager = application.packageManager
    val packageName = application.packageName
    // Android 13 (TIRAMISU) adds a PackageInfoFlags overload; older releases take plain int flags,
    // and flags 0 request no extra package data.
    val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
    } else {
        packageManager.getPackageInfo(packageName, 0)
    }

    return packageInfo.versionName
}
