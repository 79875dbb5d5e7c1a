/*
 * Tests two ways of getting an activity result. One is a launcher made from a ComponentActivity,
 * which calls back with an ActivityResult. The other is TransferResultFragment, whose
 * startForResult returns a stream of the result extras. Each launch is answered through the
 * shadow's receiveResult, using the intent the activity recorded as started.
 */
package belvinor.android.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import belvinor.android.utils.transfer.TransferResultFragment
import belvinor.android.utils.transfer.createActivityResultLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TransferTest {

    @Test
    fun launcherHandsTheResultToTheLatestCallback() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        // Made after create() and before start(), since an ActivityResultRegistry only accepts
        // registrations before the owner is STARTED.
        val launcher = activity.createActivityResultLauncher()
        controller.start().resume()
        val results = mutableListOf<String>()
        launcher.launch(Intent("pick")) { results += "first" }
        // The second launch replaces the first callback, so when the single result arrives only
        // "second" is recorded.
        launcher.launch(Intent("pick")) { results += "second ${it.resultCode} ${it.data?.getStringExtra("k")}" }

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("pick", started.intent.action)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("k", "v"))
        assertEquals(listOf("second ${Activity.RESULT_OK} v"), results)
    }

    @Test
    fun fragmentSucceedsWithTheExtrasOnOkAndCompletesEmptyOtherwise() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TransferResultFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "transfer").commitNow()

        // Launches once, answers with the given code and data, and returns the emitted Bundle
        // together with whether the stream completed.
        fun start(resultCode: Int, data: Intent?): Pair<Bundle?, Boolean> {
            var value: Bundle? = null
            var completed = false
            // The error handler rethrows, so any error from the stream fails the test.
            fragment.startForResult(Intent("pick")).subscribe({ value = it }, { throw it }, { completed = true })
            val started = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(started.intent, resultCode, data)
            return value to completed
        }

        assertEquals("v", start(Activity.RESULT_OK, Intent().putExtra("k", "v")).first!!.getString("k"))
        // RESULT_OK with null data still emits, as an empty Bundle.
        assertTrue(start(Activity.RESULT_OK, null).first!!.isEmpty)
        val (value, completed) = start(Activity.RESULT_CANCELED, null)
        assertNull(value)
        // A cancelled result emits nothing and only completes.
        assertTrue(completed)
    }
}
