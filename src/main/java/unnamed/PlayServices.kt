package unnamed

import android.content.Context
import android.content.pm.PackageManager

/**
 * Whether Google Play services is on the device, at a version that this app can use.
 */
class PlayServices {
    // 0 when installed at minVersion or newer, 2 when older, 1 when missing.
    fun availability(context: Context, minVersion: Long): Int = try {
        if (context.packageManager.getPackageInfo(PACKAGE, 0).longVersionCode >= minVersion) 0 else 2
    } catch (e: PackageManager.NameNotFoundException) {
        1
    }

    companion object {
        const val PACKAGE = "com.google.android.gms"
        val instance = PlayServices()
    }
}
