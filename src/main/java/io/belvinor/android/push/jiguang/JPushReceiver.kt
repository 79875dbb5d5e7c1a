/*
 * Relays JPush SDK callbacks into IfPush. A custom message forwards only its extra field to
 * onMessageReceived. Registration ids are cached and announced on the UI thread, and connection
 * changes are only logged.
 */
package io.belvinor.android.push.jiguang

import android.content.Context
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.service.JPushMessageReceiver
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.PushLog
import io.belvinor.android.push.jiguang.JPushClient.Companion.REG_ID
import io.belvinor.android.push.jiguang.JPushClient.Companion.VENDOR

internal class JPushReceiver : JPushMessageReceiver() {
    override fun onMessage(context: Context, message: CustomMessage) {
        val payload = message.extra
        PushLog.d("receive data: $payload")
        IfPush.onMessageReceived(context, payload)
    }

    override fun onRegister(context: Context, registrationId: String?) {
        // A null id becomes an empty string, which is still stored and passed to onPushStart and
        // overwrites any cached id.
        val id = registrationId.orEmpty()
        PushLog.d("jiguang push reg id: $id")
        IfPush.runOnUiThread {
            IfPush.putString(REG_ID, id)
            IfPush.onPushStart(VENDOR, id)
        }
    }

    override fun onConnected(context: Context, connected: Boolean) {
        PushLog.i("connected state change to $connected")
    }
}
