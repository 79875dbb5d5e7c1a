/*
 * Receives the file path and DATE_ADDED value of each detected screenshot.
 */
package belvinor.android.utils.screenshot

interface ScreenShotObserver {
    fun onScreenShot(path: String, dateAdded: Long)
}
