/*
 * Reports screenshots from image media changes. Each change URI is queried for its file path and
 * date added. When the path contains one of KEYWORDS after being lowercased and stripped of
 * separators, the path and date are passed to the ScreenShotObserver. Nothing is queried unless
 * READ_EXTERNAL_STORAGE is granted.
 */
package belvinor.android.utils.screenshot

import android.Manifest
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.PermissionChecker
import java.util.Locale

class ScreenShotContentObserver(
    private val context: Context,
    handler: Handler,
    private val screenShotObserver: ScreenShotObserver
) : ContentObserver(handler) {

    /**
     * Runs on the Handler's looper given to the constructor; a null uri is ignored.
     */
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        uri ?: return
        if (PermissionChecker.checkSelfPermission(
                context, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PermissionChecker.PERMISSION_GRANTED
        ) {
            var cursor: Cursor? = null
            try {
                // Sorting by DATE_ADDED descending puts the newest image first when the URI
                // matches several rows.
                cursor = context.contentResolver.query(
                    uri, arrayOf(
                        MediaStore.Images.ImageColumns.DATA,
                        MediaStore.Images.ImageColumns.DATE_ADDED,
                    ), null, null, "${MediaStore.Images.ImageColumns.DATE_ADDED} DESC"
                )
                if (cursor?.moveToFirst() == true) {
                    val dateIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED)
                    val pathIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    val date = cursor.getLong(dateIndex)
                    // A null DATA value becomes an empty string, which matches no keyword, so
                    // nothing is reported.
                    val path = cursor.getString(pathIndex) ?: ""
                    if (isScreenshot(path)) {
                        Log.i(TAG, "screen shot path: $path")
                        screenShotObserver.onScreenShot(path, date)
                    }
                }
            } catch (e: Throwable) {
                // Query and column-read failures are logged, not thrown, and the finally block
                // still closes the cursor.
                Log.e(TAG, e.localizedMessage, e)
            } finally {
                cursor?.close()
            }
        }
    }

    // Separators are stripped so names like "Screen_Shot" also match.
    private fun isScreenshot(path: String): Boolean =
        KEYWORDS.any { it in path.lowercase(Locale.US).replace("[-|_\\s]".toRegex(), "") }
}
