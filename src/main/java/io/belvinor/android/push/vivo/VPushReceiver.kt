/*
 * Receives the registration id from the vivo SDK, then on the UI thread stores it under the
 * client's REG_ID key and reports push start for VIVO2 to IfPush.
 */
package io.belvinor.android.push.vivo

import android.content.Context
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.PushLog

class VPushReceiver : OpenClientPushMessageReceiver() {

  override fun onReceiveRegId(context: Context, regId: String) {
    PushLog.d("vivo push reg id: $regId")
    IfPush.runOnUiThread {
      IfPush.putString(VPushClient.REG_ID, regId)
      IfPush.onPushStart(VPushClient.VENDOR, regId)
    }
  }
}
