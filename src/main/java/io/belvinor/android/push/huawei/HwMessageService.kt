/*
 * Receives refreshed HMS push tokens, ignoring null ones, and on the UI thread saves each token
 * under REG_ID and reports it to IfPush as the HMS start token.
 */
package io.belvinor.android.push.huawei

import com.huawei.hms.push.HmsMessageService
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.PushLog
import io.belvinor.android.push.huawei.HwPushClient.Companion.REG_ID
import io.belvinor.android.push.huawei.HwPushClient.Companion.VENDOR

internal class HwMessageService : HmsMessageService() {
    override fun onNewToken(token: String?) {
        if (token != null) {
            PushLog.d("huawei push reg id: $token")
            IfPush.runOnUiThread {
                IfPush.putString(REG_ID, token)
                IfPush.onPushStart(VENDOR, token)
            }
        }
    }
}
