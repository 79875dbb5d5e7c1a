/*
 * Receives data messages through the SDK's compatible callback service and only logs their
 * content; nothing is stored or forwarded.
 */
package io.belvinor.android.push.oppo

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService
import io.belvinor.android.push.core.PushLog

// 向后兼容
class OPushLegacyService : CompatibleDataMessageCallbackService() {

  override fun processMessage(context: Context, message: DataMessage) {
    PushLog.d("data message ${message.content}")
  }
}
