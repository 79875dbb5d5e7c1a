/*
 * Connects the Meizu push SDK to the shared push core. The constructor reads the app id and key
 * from the manifest meta-data once, and start and stop register and unregister with them. regId
 * prefers the SDK's current push id and saves it through IfPush storage, falling back to the last
 * saved id when the SDK has none.
 */
package io.belvinor.android.push.meizu

import android.content.Context
import android.content.pm.PackageManager
import com.meizu.cloud.pushsdk.PushManager
import io.belvinor.android.push.core.BasePushClient
import io.belvinor.android.push.core.IfPush

@Suppress("unused")
class MzPushClient(context: Context) : BasePushClient(context) {

    companion object {
        const val VENDOR = "FLYME"
        const val REG_ID = "reg_id_meizu"
        private const val META_APP_ID = "MZ_PUSH_APP_ID"
        private const val META_APP_KEY = "MZ_PUSH_APP_KEY"
    }

    private val appId: String
    private val appKey: String
    /**
     * Records whether start ran on this instance, so stop unregisters only after a register; it is
     * kept in memory only, so every new instance starts as false.
     */
    private var hasRegistered = false

    init {
        context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )
            .metaData
            .let {
                // A missing meta-data entry, or one that is blank after trimming, becomes "" and
                // is passed to register unchanged.
                appId = it.getString(META_APP_ID)?.trim() ?: ""
                appKey = it.getString(META_APP_KEY)?.trim() ?: ""
            }
    }

    override fun vendor(): String = VENDOR

    override fun regId(): String {
        // A null id is treated as empty, so both cases return the stored REG_ID value; a non-empty
        // id overwrites the stored one before it is returned.
        val id = PushManager.getPushId(context) ?: ""
        return if (id.isEmpty()) {
            IfPush.getString(REG_ID)
        } else {
            IfPush.putString(REG_ID, id)
            id
        }
    }

    override fun start() {
        PushManager.register(context, appId, appKey)
        hasRegistered = true
    }

    override fun stop() {
        if (!hasRegistered) return
        PushManager.unRegister(context, appId, appKey)
        hasRegistered = false
    }

    override fun clearNotification(notifyId: Int) {
        PushManager.clearNotification(context, notifyId)
    }

    override fun clearAllNotifications() {
        PushManager.clearNotification(context)
    }
}
