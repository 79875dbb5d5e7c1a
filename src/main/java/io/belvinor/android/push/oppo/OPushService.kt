/*
 * Receives data messages through the SDK's callback service and only logs their content, the same
 * handling as the legacy service.
 */
package io.belvinor.android.push.oppo

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService
import io.belvinor.android.push.core.PushLog

class OPushService : DataMessageCallbackService() {

  override fun processMessage(context: Context, message: DataMessage) {
    PushLog.d("data message ${message.content}")
  }
}
