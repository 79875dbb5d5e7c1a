/*
 * Checks that IfPush takes registration ids and messages from each vendor along that vendor's own
 * path (start-up, receiver broadcast, service start or direct service call) and hands them to the
 * app callback. Each test begins with initPush, since IfPush keeps process-wide clients and
 * vendors. Each test then triggers a vendor, pumps the main looper with idleUntil until
 * RecordingCallback holds the expected records, and asserts on the callback and IfPush.regId.
 */
package io.belvinor.android.push

import android.content.Intent
import cn.jpush.android.api.JPushInterface
import com.google.firebase.messaging.RemoteMessage
import com.heytap.msp.push.service.DataMessageCallbackService
import com.huawei.hms.push.HmsMessageService
import com.meizu.cloud.pushsdk.MzPushMessageReceiver
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.fcm.FcmPushClient
import io.belvinor.android.push.fcm.FcmService
import io.belvinor.android.push.honor.HonMessageService
import io.belvinor.android.push.huawei.HwMessageService
import io.belvinor.android.push.jiguang.JPushReceiver
import io.belvinor.android.push.meizu.MzPushReceiver
import io.belvinor.android.push.oppo.OPushService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.support.TokenService

@RunWith(RobolectricTestRunner::class)
class VendorPathTest {

    /** Starts the vendor on a device of its brand and waits for its id to reach the callback. */
    private fun startOn(brand: String, vendor: String): RecordingCallback {
        val callback = initPush(brand) as RecordingCallback
        IfPush.setVendor(vendor)
        IfPush.start()
        // idleUntil gives up after 5 seconds without failing, so a vendor that never reports
        // reaches the caller's assertions instead of hanging here.
        idleUntil { callback.starts.any { it.first == vendor } }
        return callback
    }

    @Test
    fun vendorsThatRegisterOnStartReportTheirIdThroughTheirOwnPath() {
        // JPush, Meizu and vivo answer through the app's receiver, Huawei and OPPO through a callback.
        for ((brand, vendor) in listOf("robolectric" to "JPUSH", "huawei" to "HMS", "meizu" to "FLYME", "oppo" to "OPPO", "vivo" to "VIVO2")) {
            // Each round calls initPush again, so the clients and vendors of the previous brand
            // are cleared before this one starts.
            val callback = startOn(brand, vendor)
            val id = IfPush.regId(vendor)
            assertTrue(vendor, id.isNotEmpty())
            // Comparing as a set lets a vendor report more than once, but every report must be
            // this vendor with the id IfPush stored.
            assertEquals(vendor, setOf(vendor to id), callback.starts.toSet())
        }
    }

    @Test
    fun honorTokenArrivesThroughTheMessageService() {
        // Robolectric records started services without running them, so the test waits until the
        // Honor start-up has asked for the message service, then runs it itself.
        val callback = startOn("honor", "HONOR").also { idleUntil { shadowOf(app).peekNextStartedService() != null } }
        val intent = shadowOf(app).nextStartedService
        assertEquals(HonMessageService::class.java.name, intent.component!!.className)
        // startCommand hands the recorded intent, which carries the token, to the service, so the
        // token reaches IfPush.
        Robolectric.buildService(HonMessageService::class.java, intent).create().startCommand(0, 1)
        idleUntil { callback.starts.isNotEmpty() }

        val token = intent.getStringExtra(TokenService.EXTRA_TOKEN)!!
        assertEquals(listOf("HONOR" to token), callback.starts)
        assertEquals(token, IfPush.regId("HONOR"))
    }

    @Test
    fun serviceTokensAreStoredAndReported() {
        val callback = initPush() as RecordingCallback
        Robolectric.buildService(FcmService::class.java).create().get().onNewToken("fcm-token")
        Robolectric.buildService(HwMessageService::class.java,
                Intent(HmsMessageService.ACTION_NEW_TOKEN).putExtra(TokenService.EXTRA_TOKEN, "hms-token")).create().startCommand(0, 1)
        idleUntil { callback.starts.size == 2 }

        assertEquals(listOf("FCM" to "fcm-token", "HMS" to "hms-token"), callback.starts)
        assertEquals("fcm-token", IfPush.regId("FCM"))
        assertEquals("hms-token", IfPush.regId("HMS"))
    }

    @Test
    fun oppoRegistrationFailureReportsNothing() {
        // The test expects OPPO registration to fail once the app key is gone from the meta-data.
        val callback = initPush("oppo") { remove("OPPO_PUSH_APP_KEY") } as RecordingCallback
        IfPush.setVendor("OPPO")
        IfPush.start()
        // With no event to wait for, this just pumps the main looper for about 300 ms, so a late
        // report would still be seen.
        idleUntil(300) { false }
        assertTrue(callback.starts.isEmpty())
        assertEquals("", IfPush.regId("OPPO"))
    }

    @Test
    fun messagesReachTheCallbackOnTheMainThread() {
        val callback = initPush("meizu") as RecordingCallback
        app.sendBroadcast(Intent(JPushInterface.ACTION_MESSAGE).setClass(app, JPushReceiver::class.java)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"title\":\"j\"}"))
        // As the assertion below requires, this arrival reaches the callback as a notification
        // whose content is the URI's payload parameter, "mz", with notify id 9.
        app.sendBroadcast(Intent(MzPushMessageReceiver.ACTION_ARRIVED).setClass(app, MzPushReceiver::class.java)
                .putExtra(MzPushMessageReceiver.EXTRA_SELF_DEFINE, "app://open?payload=mz").putExtra(MzPushMessageReceiver.EXTRA_NOTIFY_ID, 9))
        // FCM drops messages until its client has started in this process.
        FcmPushClient.hasRegistered = false
        val fcm = Robolectric.buildService(FcmService::class.java).create().get()
        // hasRegistered is false here, so this message must not reach the callback; "dropped" is
        // absent from the expected list.
        fcm.onMessageReceived(RemoteMessage.Builder("to").addData("extra", "dropped").build())
        FcmPushClient.hasRegistered = true
        // Delivering on a separate thread, joined before moving on, is what lets the last
        // assertion show that IfPush moves messages onto the main thread.
        Thread { fcm.onMessageReceived(RemoteMessage.Builder("to").addData("extra", "{\"title\":\"f\"}").build()) }.apply { start(); join() }
        // OPPO data messages are only logged.
        Robolectric.buildService(OPushService::class.java,
                Intent().putExtra(DataMessageCallbackService.EXTRA_CONTENT, "oppo")).create().startCommand(0, 1)
        idleUntil { callback.messages.size == 2 && callback.notifications.isNotEmpty() }

        assertEquals(listOf("{\"title\":\"j\"}", "{\"title\":\"f\"}"), callback.messages)
        assertEquals(listOf("mz" to 9), callback.notifications)
        // offMainThread is only ever set, never cleared, so one callback off the main thread fails
        // the test.
        assertFalse(callback.offMainThread)
    }
}
