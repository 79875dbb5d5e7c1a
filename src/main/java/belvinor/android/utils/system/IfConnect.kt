/*
 * Offers two kinds of connectivity check: realtime queries against the active network, and cached
 * flags from a ConnectHelper that is created lazily. The realtime Wi-Fi check tests the transport,
 * and the realtime connected check tests the validated capability. Both return false when the
 * service is missing, the capabilities are null, or an exception is thrown. The cached getters
 * create the helper on their first call, which registers the network callback.
 */
package belvinor.android.utils.system

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.getSystemService

object IfConnect {

    /**
     * Stays null until the first cached check; the callback is registered through the context from
     * that first call.
     */
    private var helper: ConnectHelper? = null

    // Created on first use and reused afterwards; synchronized, so only one callback is registered
    @Synchronized
    private fun getHelper(context: Context): ConnectHelper {
        return helper ?: ConnectHelper(context).also {
            helper = it
        }
    }

    fun isWifiConnectedRealtime(context: Context): Boolean {
        return try {
            val cm = context.getSystemService<ConnectivityManager>() ?: return false
            val net = cm.getNetworkCapabilities(cm.activeNetwork)
            net?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        } catch (ignore: Exception) {
            return false
        }
    }
    fun isConnectedRealtime(context: Context): Boolean {
        return try {
            val cm = context.getSystemService<ConnectivityManager>() ?: return false
            val net = cm.getNetworkCapabilities(cm.activeNetwork)
            // A network counts only when it is validated, not merely present.
            net?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
        } catch (ignore: Exception) {
            return false
        }
    }
    fun isWifiConnected(context: Context): Boolean = getHelper(context).isWifiConnected()
    fun isConnected(context: Context): Boolean = getHelper(context).isConnected()
}
