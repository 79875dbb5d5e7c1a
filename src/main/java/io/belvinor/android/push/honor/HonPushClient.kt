/*
 * Connects the push core to the Honor push SDK. start initializes the SDK on a background thread
 * and records success in an instance flag. The token itself arrives later through
 * HonMessageService, which stores it where regId reads it. stop deletes the token only if
 * initialization succeeded on this instance.
 */
package io.belvinor.android.push.honor

import android.content.Context
import com.hihonor.push.sdk.HonorPushCallback
import com.hihonor.push.sdk.HonorPushClient
import io.belvinor.android.push.core.BasePushClient
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.PushLog
import kotlin.concurrent.thread

class HonPushClient(context: Context) : BasePushClient(context) {

    override fun vendor() = VENDOR

    override fun regId(): String {
        return IfPush.getString(REG_ID)
    }

    private var hasRegistered = false

    override fun start() {
        thread {
            try {
                // Runs off the calling thread; hasRegistered becomes true only when init returns
                // without throwing.
                HonorPushClient.getInstance().init(context.applicationContext, true)
                hasRegistered = true
            } catch (e: Throwable) {
                // The logging call is wrapped as well, so an error while logging cannot escape the
                // worker thread.
                runCatching { PushLog.e(throwable = e) }
            }
        }
    }

    override fun stop() {
        if (hasRegistered) {
            thread {
                try {
                    // The outcome is only logged; the value stored under REG_ID is left unchanged.
                    HonorPushClient.getInstance().deletePushToken(object : HonorPushCallback<Void?> {
                        override fun onSuccess(result: Void?) {
                            PushLog.d("honor push delete token success")
                        }

                        override fun onFailure(code: Int, message: String?) {
                            PushLog.d("honor push delete token fails $message")
                        }
                    })
                } catch (e: Throwable) {
                    runCatching { PushLog.e(throwable = e) }
                }
            }
        }
    }

    companion object {
        const val REG_ID = "reg_id_honor"
        const val VENDOR = "HONOR"

        /**
         * 通知设备是否支持荣耀push
         * @param context 上下文
         * @return true:设备支持荣耀push,false:设备不支持荣耀push
         */
        fun supportPush(context: Context) = HonorPushClient.getInstance().checkSupportHonorPush(context)
    }
}
