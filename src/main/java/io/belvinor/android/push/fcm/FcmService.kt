/*
 * Receives Firebase callbacks. Data messages with a non-empty "extra" field go to IfPush on the UI
 * thread, and refreshed tokens are stored and announced the same way FcmPushClient does.
 */
package io.belvinor.android.push.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.PushLog

/**
 * 处理 FCM 推送和收取
 */
class FcmService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        PushLog.d("id ${message.messageId} from ${message.from} to ${message.to} collapseKey ${message.collapseKey}")
        // 解析推送原文
        val extra = message.data["extra"] ?: ""
        // Messages are dropped until FcmPushClient.start has run once in this process, and also
        // when "extra" is missing or empty.
        if (FcmPushClient.hasRegistered &&
                extra.isNotEmpty()) {
            // 切到主线程处理推送内容
            IfPush.runOnUiThread {
                IfPush.onMessageReceived(this, extra)
            }
        }
    }

    override fun onNewToken(token: String) {
        PushLog.d("fcm push reg id: $token")
        IfPush.runOnUiThread {
            IfPush.putString(FcmPushClient.REG_ID, token)
            IfPush.onPushStart(FcmPushClient.VENDOR, token)
        }
    }
}
