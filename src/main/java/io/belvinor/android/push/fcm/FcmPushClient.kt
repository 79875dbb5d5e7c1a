/*
 * Connects the shared push core to Firebase Cloud Messaging. start builds a Firebase app from
 * string resources looked up by name, then asks Firebase for its token. The token arrives
 * asynchronously and is stored under REG_ID and announced to IfPush on the UI thread, so regId
 * returns the last stored value. The companion's hasRegistered flag is shared across the process
 * and also gates message delivery in FcmService.
 */
package io.belvinor.android.push.fcm

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import io.belvinor.android.push.core.BasePushClient
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.PushLog

class FcmPushClient(context: Context) : BasePushClient(context) {

    override fun vendor() = VENDOR

    override fun regId(): String {
        return IfPush.getString(REG_ID)
    }

    override fun start() {
        // Only the first call in the process initializes Firebase; later calls just request the
        // token again.
        if (hasRegistered) {
            generateRegId()
        } else {
            hasRegistered = true
            try {
                // 基于动态参数初始化 Firebase 实例
                val options = FirebaseOptions.Builder()
                        .setApiKey(context.stringByName("google_api_key"))
                        .setApplicationId(context.stringByName("google_app_id"))
                        .setDatabaseUrl(context.stringByName("firebase_database_url"))
                        .setProjectId(context.stringByName("project_id"))
                        .setStorageBucket(context.stringByName("google_storage_bucket"))
                        .setGcmSenderId(context.stringByName("gcm_defaultSenderId"))
                        .build()
                FirebaseApp.initializeApp(context, options)
                generateRegId()
            } catch (e: Exception) {
                PushLog.e(throwable = e)
            }
        }
    }

    override fun stop() {
        // nothing
    }

    private fun generateRegId() {
        // Success passes the token to the UI thread for storing and announcing; failure is only
        // logged.
        FirebaseMessaging.getInstance().token.apply {
            addOnSuccessListener {
                PushLog.d("fcm push reg id: $it")
                IfPush.runOnUiThread {
                    IfPush.putString(REG_ID, it)
                    IfPush.onPushStart(VENDOR, it)
                }
            }
            addOnFailureListener { e: Exception -> PushLog.e(throwable = e) }
        }
    }

    companion object {
        const val REG_ID = "reg_id_fcm"
        const val VENDOR = "FCM"
        var hasRegistered = false

        private fun Context.stringByName(name: String): String {
            // getIdentifier returns 0 when no string with that name exists, and getString then
            // throws; inside start, that exception is logged by the catch.
            val resId = resources.getIdentifier(name, "string", packageName)
            return getString(resId)
        }
    }
}
