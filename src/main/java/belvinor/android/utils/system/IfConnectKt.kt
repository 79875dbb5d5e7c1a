/*
 * Exposes IfConnect's checks as Context properties: the plain ones read the callback-kept flags,
 * while the Realtime ones query the system on each access.
 */
@file:JvmName("IfConnectKt")

package belvinor.android.utils.system

import android.content.Context

inline val Context.isConnected: Boolean
    get() = IfConnect.isConnected(this)

inline val Context.isWifiConnected: Boolean
    get() = IfConnect.isWifiConnected(this)

inline val Context.isConnectedRealtime: Boolean
    get() = IfConnect.isConnectedRealtime(this)

inline val Context.isWifiConnectedRealtime: Boolean
    get() = IfConnect.isWifiConnectedRealtime(this)
