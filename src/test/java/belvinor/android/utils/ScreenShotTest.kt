/*
 * Tests ScreenShotDelegate against an in-memory media store. A ContentProvider over one SQLite
 * table is registered under MediaStore's authority. A change notification on one image's URI makes
 * the delegate query that store, and whatever reaches the observer is collected in a queue. Each
 * phase stores a path, notifies and then polls the queue, so the order of permission changes,
 * paths and onCreate/onDestroy decides whether an event arrives.
 */
package belvinor.android.utils

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.net.Uri
import android.provider.MediaStore
import belvinor.android.utils.screenshot.ScreenShotDelegate
import belvinor.android.utils.screenshot.ScreenShotObserver
import io.belvinor.android.push.app
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver

@RunWith(RobolectricTestRunner::class)
class ScreenShotTest {

    /** The media store, holding the newest image's path; like Android 11's, its strict grammar takes no LIMIT in a sort order. */
    private class Media : ContentProvider() {
        /**
         * SQLiteDatabase.create(null) opens an in-memory database, so no file outlives the test.
         */
        private val db = SQLiteDatabase.create(null).apply { execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, date_added INTEGER)") }
        /**
         * The row id is fixed at 7 and written with INSERT OR REPLACE, so the table holds one
         * image and a query returns the path just stored.
         */
        fun store(path: String) = db.execSQL("INSERT OR REPLACE INTO images VALUES (7, ?, 1700000000)", arrayOf(path))
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
                SQLiteQueryBuilder().run {
                    tables = "images"
                    // With a projection map, a projection naming any column outside these two is
                    // rejected by the query builder.
                    projectionMap = mapOf("_data" to "_data", "date_added" to "date_added")
                    isStrictGrammar = true
                    query(db, projection, selection, args, null, null, sort)
                }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun onlyNewScreenshotsReachTheObserverWhileRegisteredAndPermitted() {
        val media = Media()
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media)
        val shots = LinkedBlockingQueue<Pair<String, Long>>()
        val delegate = ScreenShotDelegate(app, object : ScreenShotObserver {
            override fun onScreenShot(path: String, dateAdded: Long) {
                shots.put(path to dateAdded)
            }
        })
        delegate.onCreate()
        val image = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("7").build()
        // Stores the path and then notifies on the image URI; each call looks to the delegate like
        // one new image.
        fun change(path: String) = media.run { store(path); app.contentResolver.notifyChange(image, null) }

        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        change("/sdcard/DCIM/Screenshots/Screen_Shot_20240101.png")
        // Null after a 300 ms poll means nothing arrived while the permission was denied.
        assertNull(shots.poll(300, TimeUnit.MILLISECONDS))

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        change("/sdcard/DCIM/Camera/IMG_1.jpg")
        // A camera path is not taken as a screenshot, so nothing is queued.
        assertNull(shots.poll(300, TimeUnit.MILLISECONDS))
        change("/sdcard/DCIM/Screenshots/Screen_Shot_20240101.png")
        assertEquals("/sdcard/DCIM/Screenshots/Screen_Shot_20240101.png" to 1700000000L, shots.poll(5, TimeUnit.SECONDS))
        // Checks that one change yields exactly one event.
        assertNull(shots.poll(300, TimeUnit.MILLISECONDS))

        delegate.onDestroy()
        change("/sdcard/Pictures/screencap-2.png")
        // After onDestroy even a screenshot-like path reaches no one.
        assertNull(shots.poll(300, TimeUnit.MILLISECONDS))
    }
}
