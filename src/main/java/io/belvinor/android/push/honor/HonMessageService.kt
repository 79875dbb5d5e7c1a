/*
 * Receives Honor token updates. A non-null token is saved under HonPushClient.REG_ID and reported
 * to IfPush as a push start on the UI thread; a null token is ignored.
 */
package io.belvinor.android.push.honor

import com.hihonor.push.sdk.HonorMessageService
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.PushLog

class HonMessageService : HonorMessageService() {
    override fun onNewToken(token: String?) {
        if (token != null) {
            PushLog.d("honor push reg id: $token")
            IfPush.runOnUiThread {
                IfPush.putString(HonPushClient.REG_ID, token)
                IfPush.onPushStart(HonPushClient.VENDOR, token)
            }
        }
    }
}
