/*
 * Tests what starting ProcessProvider does to the app. After attachInfo, the Application's base
 * context is a CondomContext, and package lookups, broadcasts, permission checks and the telephony
 * service are all seen through it. The first test installs a foreign package and a settings
 * package, each with a provider, and checks which stay visible. The second checks that the
 * phone-state permission reads as granted while device identifiers read as null.
 */
package io.belvinor.android.push

import android.Manifest
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.telephony.TelephonyManager
import belvinor.android.utils.condom.EmptyPhoneStateKit
import com.rennotix.condom.CondomContext
import io.belvinor.android.push.jiguang.ProcessProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CondomTest {

    /**
     * Every package field names pkg, so a resolved entry can be mapped back to the package it came
     * from.
     */
    private fun service(pkg: String) = ResolveInfo().apply {
        serviceInfo = ServiceInfo().apply { packageName = pkg; name = "$pkg.Service"; applicationInfo = ApplicationInfo().apply { packageName = pkg } }
    }

    /** As the system starts the provider in the push process: with the Application as its context. */
    private fun startPushProcess() = ProcessProvider().attachInfo(app, ProviderInfo().apply { authority = "push" })

    @Test
    fun processProviderKeepsThePushProcessToItsOwnPackage() {
        val systemPm = shadowOf(app.packageManager)
        // One foreign app and one system settings app, so the tests can show the two are treated
        // differently.
        for (pkg in listOf("com.other", "com.android.providers.settings")) {
            systemPm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })
            systemPm.addOrUpdateProvider(ProviderInfo().apply { authority = "$pkg.data"; packageName = pkg; name = "$pkg.Provider" })
        }
        val query = Intent("push.QUERY")
        systemPm.addResolveInfoForIntent(query, service("com.other"))
        // At the system level the intent resolves to both packages; the wrapped view is expected
        // to drop the foreign one.
        systemPm.addResolveInfoForIntent(query, service(app.packageName))

        startPushProcess()

        // The wrapper replaced the Application's base context, so every call through app below
        // goes through it.
        assertTrue((app as ContextWrapper).baseContext is CondomContext)
        val pm = app.packageManager
        // The foreign package looks as if it were not installed.
        assertTrue(runCatching { pm.getPackageInfo("com.other", 0) }.exceptionOrNull() is PackageManager.NameNotFoundException)
        assertEquals(listOf(app.packageName), pm.queryIntentServices(query, 0).map { it.serviceInfo.packageName })
        assertEquals(app.packageName, pm.resolveService(query, 0)!!.serviceInfo.packageName)
        assertNull(pm.resolveContentProvider("com.other.data", 0))
        // The settings provider stays resolvable, while the foreign provider resolves to null.
        assertEquals("com.android.providers.settings", pm.resolveContentProvider("com.android.providers.settings.data", 0)!!.packageName)
        // A permission query about the foreign package comes back denied.
        assertEquals(PackageManager.PERMISSION_DENIED, pm.checkPermission(Manifest.permission.INTERNET, "com.other"))

        app.sendBroadcast(Intent("push.PING").setPackage("com.other"))
        app.sendBroadcast(Intent("push.PING").setPackage(app.packageName))
        // Only the broadcast aimed at the app's own package is recorded as sent.
        assertEquals(listOf(app.packageName), shadowOf(app).broadcastIntents.map { it.`package` })
    }

    @Test
    fun emptyPhoneStateKitSpoofsThePermissionAndHidesIdentifiers() {
        startPushProcess()

        // The permission reports as granted although the test never grants it.
        assertEquals(PackageManager.PERMISSION_GRANTED, app.checkSelfPermission(Manifest.permission.READ_PHONE_STATE))
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        val index = info.requestedPermissions!!.indexOf(Manifest.permission.READ_PHONE_STATE)
        // requestedPermissionsFlags lines up with requestedPermissions by index, so the flag at
        // READ_PHONE_STATE's index is the one that matters.
        assertEquals(PackageInfo.REQUESTED_PERMISSION_GRANTED, info.requestedPermissionsFlags!![index])

        val telephony = app.getSystemService(TelephonyManager::class.java)
        // The TelephonyManager handed out is a class nested in EmptyPhoneStateKit, and the lines
        // below show its getters return null or unknown values.
        assertTrue(telephony.javaClass.enclosingClass == EmptyPhoneStateKit::class.java)
        assertNull(telephony.imei)
        assertNull(telephony.subscriberId)
        assertEquals(TelephonyManager.NETWORK_TYPE_UNKNOWN, telephony.dataNetworkType)
    }
}
