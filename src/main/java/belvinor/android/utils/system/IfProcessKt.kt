/*
 * Finds the current process name and whether it equals the app's main process name from
 * applicationInfo. On API 28 and above the name comes from Application.getProcessName. Earlier
 * releases read it once by reflection from ActivityThread and cache it, falling back to an empty
 * string on any failure.
 */
@file:JvmName("IfProcessKt")

package belvinor.android.utils.system

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build

inline val Context.isMainProcess: Boolean
    get() = applicationInfo.processName == currentProcessName

val currentProcessName: String
    get() {
        return if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName()
        } else {
            curProcessNameBeforeP
        }
    }

@delegate:SuppressLint("PrivateApi")
private val curProcessNameBeforeP: String by lazy {
    try {
        @SuppressLint("PrivateApi") val activityThread = Class.forName(
            "android.app.ActivityThread",
        )
        val methodGetProcessName = activityThread.getDeclaredMethod(
            "currentProcessName",
        )
        methodGetProcessName.invoke(null) as? String ?: ""
    } catch (e: Exception) {
        ""
    }
}
