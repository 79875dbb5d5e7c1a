/*
 * Tests the system helpers with Robolectric shadows. Connectivity flags are first read from the
 * active network's capabilities and then driven by calling every registered network callback. ROM
 * detection reads the brand and overridden system properties. The process and debug helpers read
 * the app's process name and application flags.
 */
package belvinor.android.utils

import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import belvinor.android.utils.system.IfRom
import belvinor.android.utils.system.currentProcessName
import belvinor.android.utils.system.isConnected
import belvinor.android.utils.system.isConnectedRealtime
import belvinor.android.utils.system.isDebug
import belvinor.android.utils.system.isMainProcess
import belvinor.android.utils.system.isWifiConnected
import belvinor.android.utils.system.isWifiConnectedRealtime
import io.belvinor.android.push.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemProperties

@RunWith(RobolectricTestRunner::class)
class SystemTest {

    /**
     * VALIDATED is off unless asked for, so a plain call builds an unvalidated network with the
     * one transport.
     */
    private fun capabilities(transport: Int, validated: Boolean = false) = ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addTransportType(transport)
        if (validated) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    @Test
    fun connectivityIsSeededFromTheActiveNetworkThenFollowsCallbacks() {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // Makes the active network unvalidated wifi before any callback has run.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities(NetworkCapabilities.TRANSPORT_WIFI))
        // Realtime connection needs a validated network; wifi needs none.
        assertFalse(app.isConnectedRealtime)
        assertTrue(app.isWifiConnectedRealtime)
        // isConnected is still false here; only the callbacks below make it true.
        assertFalse(app.isConnected)

        val wifi = ShadowNetwork.newInstance(11)
        val cellular = ShadowNetwork.newInstance(12)
        // These are the callbacks the code under test registered with the manager, and each event
        // below goes to all of them.
        val callbacks = shadowOf(manager).networkCallbacks
        callbacks.forEach { it.onCapabilitiesChanged(wifi, capabilities(NetworkCapabilities.TRANSPORT_WIFI)) }
        assertTrue(app.isConnected && app.isWifiConnected)
        // Validated cellular appears before wifi is lost, so losing wifi keeps the app connected
        // but clears the wifi flag.
        callbacks.forEach { it.onCapabilitiesChanged(cellular, capabilities(NetworkCapabilities.TRANSPORT_CELLULAR, true)) }
        callbacks.forEach { it.onLost(wifi) }
        assertTrue(app.isConnected)
        assertFalse(app.isWifiConnected)
        callbacks.forEach { it.onLost(cellular) }
        // With both networks lost, nothing is left connected.
        assertFalse(app.isConnected)
    }

    @Test
    fun romVersionFollowsTheBrand() {
        ShadowBuild.setBrand("Xiaomi")
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V140")
        ShadowSystemProperties.override("ro.build.display.id", "Flyme 10")
        assertTrue(IfRom.isXiaomi)
        assertFalse(IfRom.isMeizu)
        // romInfo is the brand in lowercase.
        assertEquals("xiaomi", IfRom.romInfo)
        assertEquals("V140", IfRom.getRomVersionInfo())
        // Flyme's version is given on Meizu devices only.
        assertEquals("", IfRom.getFlymeVersion())
        // A property the device lacks reads as empty.
        assertEquals("", IfRom.getHuaweiVersion())
    }

    @Test
    fun processAndDebugInformation() {
        assertEquals(app.packageName, currentProcessName)
        assertTrue(app.isMainProcess)
        assertFalse(app.isDebug)
        // The flag is set on the live applicationInfo and isDebug follows it, so isDebug is not
        // cached from an earlier read.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        assertTrue(app.isDebug)
    }
}
