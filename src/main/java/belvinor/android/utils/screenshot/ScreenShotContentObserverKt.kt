/*
 * Holds the log tag and lowercase screenshot keywords used by the observer.
 */
@file:JvmName("ScreenShotContentObserverKt")

package belvinor.android.utils.screenshot

internal const val TAG = "ScreenShotDetect"

internal val KEYWORDS = arrayOf(
    "screenshot",
    "screencapture",
    "screencap",
)
