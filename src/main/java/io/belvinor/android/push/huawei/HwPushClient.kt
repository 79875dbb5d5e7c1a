/*
 * Registers the app with HMS push and tracks whether that worked. start fetches a token on a
 * worker thread, hands it to IfPush on the UI thread, and then turns push on. stop turns push off
 * and deletes the token. The token is stored under REG_ID and read back by regId, and
 * HwMessageService writes the same key. hasRegistered links the calls: stop does nothing unless
 * start got past getToken without throwing.
 */
package io.belvinor.android.push.huawei

import android.content.Context
import android.content.pm.PackageManager
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging
import io.belvinor.android.push.core.BasePushClient
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.PushLog
import kotlin.concurrent.thread

class HwPushClient(context: Context) : BasePushClient(context) {

    /**
     * Read from the manifest meta-data under META_APP_ID, with surrounding whitespace trimmed.
     */
    private val appId = context.packageManager.getApplicationInfo(
        context.packageName,
        PackageManager.GET_META_DATA
    ).metaData.getString(META_APP_ID).orEmpty().trim()

    private var hasRegistered = false

    override fun vendor() = VENDOR

    override fun regId(): String = IfPush.getString(REG_ID)

    @Suppress("TooGenericExceptionCaught")
    override fun start() {
        thread {
            try {
                HmsInstanceId.getInstance(context).getToken(appId, "HCM")?.let { token ->
                    PushLog.d("huawei push reg id: $token")
                    IfPush.runOnUiThread {
                        IfPush.putString(REG_ID, token)
                        IfPush.onPushStart(VENDOR, token)
                    }
                }
                // Set even when getToken returned null, so a later stop still turns push off and
                // deletes the token.
                hasRegistered = true
                HmsMessaging.getInstance(context).turnOnPush()
            } catch (e: Throwable) {
                PushLog.e(throwable = e)
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun stop() {
        if (!hasRegistered) return

        HmsMessaging.getInstance(context).turnOffPush()
        thread {
            try {
                HmsInstanceId.getInstance(context).deleteToken(appId, "HCM")
            } catch (e: Throwable) {
                PushLog.e(throwable = e)
            }
        }
    }

    companion object {
        const val VENDOR = "HMS"
        const val REG_ID = "reg_id_huawei"
        private const val META_APP_ID = "com.huawei.hms.client.appid"
    }
}
