/*
 * Tests how IfPush handles vendors. initPush sets up the push clients for a brand. Chosen vendors
 * are kept in the "ifpush" preferences and restored on the next init. start reports stored
 * registration ids of the chosen vendors to the callback and stops clients that are no longer
 * chosen. The JPush client's alias, tags and stop flag are read back from the "jpush_stub"
 * preferences, so each test checks effects there rather than inside IfPush.
 */
package io.belvinor.android.push

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import cn.jpush.android.api.JPushInterface
import io.belvinor.android.push.core.IfPush
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IfPushTest {

    /**
     * This is a getter, so each read reopens the preferences after inits and edits.
     */
    private val prefs get() = app.getSharedPreferences("ifpush", Context.MODE_PRIVATE)

    @Test
    fun initLoadsEveryInitializerAndKeepsOnlySupportedVendors() {
        initPush(brand = "oppo")
        // With brand "oppo", init registers these five vendors but neither FLYME nor VIVO2.
        for (vendor in listOf("JPUSH", "FCM", "HMS", "HONOR", "OPPO")) assertTrue(vendor, IfPush.containsVendor(vendor))
        assertFalse(IfPush.containsVendor("FLYME"))
        assertFalse(IfPush.containsVendor("VIVO2"))
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }
        // The two OPPO channels exist after init with that brand.
        assertTrue(channels.containsAll(listOf("oppo_notification", "oppo_news")))

        // A second init with another brand swaps OPPO for VIVO2, so the vendor set is rebuilt
        // rather than merged.
        initPush(brand = "vivo")
        assertTrue(IfPush.containsVendor("VIVO2"))
        assertFalse(IfPush.containsVendor("OPPO"))
    }

    @Test
    fun vendorSetIsStoredAndRestoredKeepingOnlyRegisteredClients() {
        initPush()
        IfPush.setVendor("HMS")
        // UNKNOWN has no registered client, so it is not stored.
        IfPush.addVendor("JPUSH", "UNKNOWN")
        // The stored value is comma-joined; comparing it as a set ignores the order of names.
        assertEquals(setOf("HMS", "JPUSH"), prefs.getString("push_vendors", null)!!.split(",").toSet())

        // A new start of the app restores the set from preferences; a stored name with no client is dropped.
        prefs.edit().putString("push_vendors", "JPUSH,GONE").commit()
        initPush()
        assertEquals(setOf("JPUSH"), IfPush.vendors())

        IfPush.clearVendors()
        assertTrue(IfPush.vendors().isEmpty())
        // Clearing removes the key itself, not just its contents.
        assertFalse(prefs.contains("push_vendors"))
    }

    @Test
    fun startReportsStoredRegistrationIdsOfChosenVendorsAndStopsTheOthers() {
        val callback = initPush() as RecordingCallback
        // Registration ids are stored before start under one key per vendor.
        IfPush.putString("reg_id_huawei", "stored-hms-token")
        IfPush.putString("reg_id_fcm", "stored-fcm-token")
        IfPush.setVendor("JPUSH")
        IfPush.start()
        // JPush stops only while its push process runs.
        shadowOf(app.getSystemService(ActivityManager::class.java))
                .setProcesses(listOf(ActivityManager.RunningAppProcessInfo("${app.packageName}:pushcore", 4242, null)))
        IfPush.setVendor("HMS")
        IfPush.start()
        // The HMS start is reported later, so the test waits until it shows up.
        idleUntil { callback.starts.any { it.first == "HMS" } }

        assertTrue(callback.starts.contains("HMS" to "stored-hms-token"))
        // FCM has a stored id but was never chosen, so it is not reported.
        assertFalse(callback.starts.any { it.first == "FCM" })
        // JPush was started before, so the switch to HMS stopped it.
        assertTrue(app.getSharedPreferences("jpush_stub", Context.MODE_PRIVATE).getBoolean("stopped", false))
    }

    @Test
    fun aliasAndTagsReachTheActiveClient() {
        initPush()
        IfPush.setVendor("JPUSH")
        IfPush.start()
        IfPush.bindAlias("user-1")
        IfPush.setTags("a", "b")
        // The duplicate "c" collapses and "a" is deleted next, leaving tags b and c.
        IfPush.addTags("c", "c")
        IfPush.deleteTags("a")

        val store = app.getSharedPreferences("jpush_stub", Context.MODE_PRIVATE)
        assertEquals("user-1", store.getString("alias", null))
        assertEquals(setOf("b", "c"), store.getStringSet("tags", null))
        IfPush.unBindAlias()
        assertFalse(store.contains("alias"))
        // The registration id stays non-empty even after the alias is unbound.
        assertTrue(JPushInterface.getRegistrationID(app).isNotEmpty())
    }

    @Test
    fun clearAllNotificationsCancelsTheRecordedIds() {
        initPush()
        val manager = app.getSystemService(NotificationManager::class.java)
        IfPush.setVendor("JPUSH")
        val notification = android.app.Notification.Builder(app, "c").setSmallIcon(android.R.drawable.sym_def_app_icon).build()
        manager.notify(5001, notification)
        manager.notify(7, notification)
        // Only 5001 is recorded; 7 is posted but never recorded, so it should survive the clear.
        IfPush.notificationIds.add(5001)

        IfPush.clearAllNotifications()

        assertNull(shadowOf(manager).getNotification(5001))
        assertNotNull(shadowOf(manager).getNotification(7))
        // The recorded ids are emptied along with the notifications.
        assertTrue(IfPush.notificationIds.isEmpty())
    }
}
