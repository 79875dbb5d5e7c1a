/*
 * Tests the path from a raw push payload to a shown notification, and from a click back into the
 * app. IfPush.onMessageReceived parses the JSON and lets AppCallback intercept it. A message that
 * is kept is posted with ids counting up from 5001, and each id is recorded in
 * IfPush.notificationIds. The receive helper waits until the manager holds the expected count.
 * PushLandActivity reads the payload from an extra or a URI query, asks the callback for the
 * intent to open, and finishes.
 */
package io.belvinor.android.push

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.PushLandActivity
import io.belvinor.android.push.notification.NotificationPushCallback
import io.belvinor.android.push.notification.PushMessage
import java.io.ByteArrayOutputStream
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What an app writes: the intent to open for a message, and a filter. */
class AppCallback(private val blocked: String = "") : NotificationPushCallback(android.R.drawable.sym_def_app_icon) {
    /**
     * Copies the title into the intent so landing tests can tell which payload was opened.
     */
    override fun provideClickIntent(context: Context, pushMessage: PushMessage): Intent =
            Intent(context, Activity::class.java).putExtra("title", pushMessage.title)

    /**
     * An empty blocked string intercepts nothing; otherwise any content containing it is dropped.
     */
    override fun shouldInterceptMessage(content: String) = blocked.isNotEmpty() && content.contains(blocked)
}

@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    private val manager get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun receive(vararg contents: String, expected: Int) {
        contents.forEach { IfPush.onMessageReceived(app, it) }
        // Waits on the total count, so a call with several payloads expects the count after all of
        // them.
        idleUntil { manager.size() >= expected }
    }

    @Test
    fun messageBecomesANotificationOnItsChannelWithRisingIds() {
        initPush(callback = AppCallback())
        // Two payloads produce ids 5001 and 5002, in the order received.
        receive("""{"title":"Hello","body":"Long body","channelId":"news","channelName":"News"}""", """{"body":"second"}""", expected = 2)

        val first = manager.getNotification(5001)
        assertEquals("Hello", first.extras.getString(Notification.EXTRA_TITLE))
        // The body is also set as big text, so it can be read in full when expanded.
        assertEquals("Long body", first.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        assertEquals("news", first.channelId)
        // The channel is created under the payload's channelName.
        assertEquals("News", app.getSystemService(NotificationManager::class.java).getNotificationChannel("news").name)
        assertNotNull(first.contentIntent)
        assertEquals("second", manager.getNotification(5002).extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(setOf(5001, 5002), IfPush.notificationIds)
    }

    @Test
    fun imageStyleDownloadsTheBigPictureAndAFailedImageLeavesNoStyle() {
        // An 8x8 PNG, a real image the bitmap decoder can read.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody(Buffer().write(png.toByteArray())))
            server.enqueue(MockResponse().setResponseCode(404))
            initPush(callback = AppCallback())
            // The style sits under "extra", and the value "image" selects the big picture style.
            val style = """"extra":{"style":"image"}"""
            receive("""{"body":"a","image":"${server.url("/a.png")}",$style}""", expected = 1)
            // Sent only after the first notification is shown, so the first image request gets the
            // PNG and the second gets the 404.
            receive("""{"body":"b","image":"${server.url("/b.png")}",$style}""", expected = 2)

            val picture = manager.getNotification(5001)
            assertEquals(Notification.BigPictureStyle::class.java.name, picture.extras.getString(Notification.EXTRA_TEMPLATE))
            assertNotNull(picture.getLargeIcon())
            val failed = manager.getNotification(5002)
            // A failed download leaves no template and no large icon, yet the notification is
            // still posted.
            assertNull(failed.extras.getString(Notification.EXTRA_TEMPLATE))
            assertNull(failed.getLargeIcon())
        }
    }

    @Test
    fun emptyMalformedAndInterceptedMessagesAreDropped() {
        initPush(callback = AppCallback(blocked = "spam"))
        // The empty, malformed and intercepted payloads post nothing, so only "kept" counts toward
        // the one expected.
        receive("", "{not json", """{"body":"spam"}""", """{"body":"kept"}""", expected = 1)
        // Idles 200 ms longer so that a late notification from a dropped payload would show up in
        // the count check.
        idleUntil(200) { false }
        assertEquals(1, manager.size())
        // Dropped payloads use no id, so "kept" gets 5001.
        assertEquals("kept", manager.getNotification(5001).extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    private fun land(intent: Intent): Intent? {
        val activity = Robolectric.buildActivity(PushLandActivity::class.java, intent).setup().get()
        // The activity finishes during setup whether or not it opens anything.
        assertTrue(activity.isFinishing)
        // Lets any delayed start run before the started intent is read.
        idleUntil(200) { false }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun landingTakesThePayloadFromTheExtraOrTheUriAndOpensTheAppIntent() {
        initPush(callback = AppCallback())
        val action = "${app.packageName}.action.NOTIFICATION_CLICKED"

        val fromExtra = land(Intent(action).putExtra("payload", """{"title":"extra"}"""))!!
        assertEquals(Activity::class.java.name, fromExtra.component!!.className)
        assertEquals("extra", fromExtra.getStringExtra("title"))
        // NEW_TASK is added to the intent the app provided.
        assertTrue(fromExtra.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // With no action, the payload is read from the URI's "payload" query parameter.
        val fromUri = land(Intent().setData(Uri.parse("app://push?payload=" + Uri.encode("""{"title":"uri"}"""))))!!
        assertEquals("uri", fromUri.getStringExtra("title"))

        // An unknown action opens nothing, even with a valid payload extra.
        assertNull(land(Intent("other.action").putExtra("payload", """{"title":"x"}""")))
        // Malformed JSON opens nothing.
        assertNull(land(Intent(action).putExtra("payload", "{not json")))
        // Landing records no notification id of 0.
        assertFalse(IfPush.notificationIds.contains(0))
    }
}
