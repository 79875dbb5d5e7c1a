/*
 * Wraps the vivo push SDK as a push client for the vendor key "VIVO2". start() initializes the
 * SDK's PushClient and turns push on, regId() prefers the SDK's id over the stored copy, and
 * stop() turns push off only after a start that did not throw.
 */
package io.belvinor.android.push.vivo

import android.content.Context
import com.vivo.push.PushClient
import com.vivo.push.util.VivoPushException
import io.belvinor.android.push.core.BasePushClient
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.PushLog

class VPushClient(
  context: Context
) : BasePushClient(context) {

  companion object {
    const val VENDOR = "VIVO2"
    const val REG_ID = "reg_id_vivo"
  }

  override fun vendor() = VENDOR

  override fun regId(): String {
    val regId = PushClient.getInstance(context).regId ?: ""
    return if (regId.isEmpty()) {
      IfPush.getString(REG_ID)
    } else {
      IfPush.putString(REG_ID, regId)
      regId
    }
  }

  private var hasRegistered = false

  override fun start() {
    try {
      val client = PushClient.getInstance(context)
      // The manifest check runs whenever hasRegistered is false, which is the first start and each
      // start after a stop.
      if (!hasRegistered) {
        client.checkManifest()
      }
      client.initialize()
      client.turnOnPush {
        logState(true, it)
      }
      // Skipped when any call above throws VivoPushException, so after a failed start stop() does
      // nothing.
      hasRegistered = true
    } catch (e: VivoPushException) {
      PushLog.e(throwable = e)
    }
  }

  override fun stop() {
    if (!hasRegistered) return
    PushClient.getInstance(context).turnOffPush {
      logState(false, it)
    }
    hasRegistered = false
  }

  private fun logState(on: Boolean, state: Int) {
    val msg = "vivo push turn ${if (on) "on" else "off"}, new state: $state"
    // State 0 is logged at debug level; any other state is logged as an error.
    if (state == 0) {
      PushLog.d(msg)
    } else {
      PushLog.e(msg)
    }
  }
}
