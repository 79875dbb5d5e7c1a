/*
 * Initializes the Heytap SDK with debug mode following the app's debug flag. Only where the SDK
 * reports push support does it create two notification channels and register an OPushClient with
 * IfPush under its vendor key.
 */
package io.belvinor.android.push.oppo

import android.content.Context
import com.heytap.msp.push.HeytapPushManager
import io.belvinor.android.push.core.IPushInitializer
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.createNotificationChannel
import belvinor.android.utils.system.isDebug

internal class OPushInitializer : IPushInitializer {

  override fun initialize(context: Context) {
    HeytapPushManager.init(context, context.isDebug)
    if (HeytapPushManager.isSupportPush(context)) {
      createNotificationChannel(context, "oppo_notification", "消息提醒")
      createNotificationChannel(context, "oppo_news", "公告")
      IfPush.registerPushClient(OPushClient.VENDOR, OPushClient(context))
    }
  }
}
