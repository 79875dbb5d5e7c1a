/*
 * Registers a VPushClient with IfPush under its vendor key, but only when the SDK's PushClient
 * reports that the device supports push.
 */
package io.belvinor.android.push.vivo

import android.content.Context
import com.vivo.push.PushClient
import io.belvinor.android.push.core.IPushInitializer
import io.belvinor.android.push.core.IfPush

internal class VPushInitializer : IPushInitializer {

  override fun initialize(context: Context) {
    val client = PushClient.getInstance(context)
    if (client.isSupport) {
      IfPush.registerPushClient(VPushClient.VENDOR, VPushClient(context))
    }
  }
}
