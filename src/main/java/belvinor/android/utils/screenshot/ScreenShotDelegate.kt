/*
 * Manages the lifecycle of screenshot detection. onCreate starts a dedicated HandlerThread and
 * registers a ScreenShotContentObserver on external images and their descendant URIs, so callbacks
 * run off the main thread. onDestroy unregisters the observer and stops the thread. onCreate must
 * run first, or the lateinit fields throw.
 */
package belvinor.android.utils.screenshot

import android.content.Context
import android.os.DeadSystemException
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore

class ScreenShotDelegate(
    private val context: Context,
    private val screenShotObserver: ScreenShotObserver
) {

    private lateinit var contentObserver: ScreenShotContentObserver
    private lateinit var handlerThread: HandlerThread

    fun onCreate() {
        handlerThread = HandlerThread("Screenshot_Observer").apply { start() }
        val handler = Handler(handlerThread.looper)
        contentObserver = ScreenShotContentObserver(context, handler, screenShotObserver)

        try {
            context.contentResolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                true,
                contentObserver
            )
        } catch (e: Exception) {
            // A DeadSystemException makes onCreate return quietly; any other exception is
            // rethrown.
            if (e is DeadSystemException) return
            else throw e
        }
    }

    fun onDestroy() {
        context.contentResolver.unregisterContentObserver(contentObserver)
        // quitSafely lets change callbacks that are already due finish before the looper stops.
        handlerThread.quitSafely()
    }
}
