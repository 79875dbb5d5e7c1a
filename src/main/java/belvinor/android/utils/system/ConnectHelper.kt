/*
 * Tracks connectivity by seeding two flags from a one-shot query and then keeping them current
 * through a registered network callback. Construction reads the active network's state through
 * IfConnect, then registers the shared callback object with a default network request. The
 * callback remembers the last Wi-Fi and cellular networks it reported and recomputes both flags
 * after every capability change or loss. The helper's getters only read those flags.
 */
package belvinor.android.utils.system

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.getSystemService

internal class ConnectHelper(context: Context) {

    init {
        // The callback changes the flags only when an event arrives, so until then they hold these
        // query results; note that isConnected starts from the validated check but is later
        // recomputed from tracked transports alone.
        NetworkStateCallback.isConnected = IfConnect.isConnectedRealtime(context)
        NetworkStateCallback.isWifiConnected = IfConnect.isWifiConnectedRealtime(context)

        context.getSystemService<ConnectivityManager>()?.run {
            val request = NetworkRequest.Builder()
                .build()
            registerNetworkCallback(request, NetworkStateCallback)
        }
    }

    fun isWifiConnected() = NetworkStateCallback.isWifiConnected

    fun isConnected() = NetworkStateCallback.isConnected


    /**
     * A single object, so every helper instance shares these flags and network slots.
     */
    private object NetworkStateCallback : ConnectivityManager.NetworkCallback() {

        var isConnected = false
        var isWifiConnected = false

        private var wifiNetwork: Network? = null
        private var cellularNetwork: Network? = null

        /**
         * Connected means a Wi-Fi or cellular network is tracked; for example, losing Wi-Fi while
         * cellular remains gives isWifiConnected false and isConnected true.
         */
        private fun checkConnected() {
            val isWifi = wifiNetwork != null
            val isMobile = cellularNetwork != null
            val connected = isWifi || isMobile

            if (isWifiConnected != isWifi) {
                isWifiConnected = isWifi
            }

            if (isConnected != connected) {
                isConnected = connected
            }
        }

        /**
         * Only a slot holding this exact network is cleared; losing an untracked network leaves
         * both flags as they were.
         */
        override fun onLost(network: Network) {
            if (wifiNetwork == network) {
                wifiNetwork = null
            }
            if (cellularNetwork == network) {
                cellularNetwork = null
            }

            checkConnected()
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            // Wi-Fi wins when a network reports both transports, and a network with neither
            // transport is ignored; each slot keeps only the most recent network.
            when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    wifiNetwork = network
                }
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    cellularNetwork = network
                }
            }

            checkConnected()
        }
    }
}
