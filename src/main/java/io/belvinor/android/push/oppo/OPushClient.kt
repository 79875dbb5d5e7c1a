/*
 * Wraps the Heytap push SDK as a push client for the vendor key "OPPO". The constructor reads the
 * app key and secret from the manifest meta-data. start() requests notification permission and
 * registers with those values, and the registration callback stores the returned id and reports it
 * to IfPush on the UI thread. regId() prefers the SDK's current id and falls back to the stored
 * copy, and stop() unregisters only after a start.
 */
package io.belvinor.android.push.oppo

import android.content.Context
import android.content.pm.PackageManager
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import io.belvinor.android.push.core.BasePushClient
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.PushLog

class OPushClient(
  context: Context
) : BasePushClient(context) {

  companion object {
    const val VENDOR = "OPPO"
    const val REG_ID = "reg_id_oppo"

    private const val META_APP_KEY = "OPPO_PUSH_APP_KEY"
    private const val META_APP_SECRET = "OPPO_PUSH_APP_SECRET"
  }

  private val appKey: String
  private val appSecret: String

  init {
    val metadata = context.packageManager
      .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
      .metaData
    // A missing meta-data entry becomes an empty string, and whitespace around either value is
    // trimmed before it reaches register().
    appKey = (metadata.getString(META_APP_KEY) ?: "").trim()
    appSecret = (metadata.getString(META_APP_SECRET) ?: "").trim()
  }

  override fun vendor() = VENDOR

  override fun regId(): String {
    // A null id from the SDK is treated as empty, so the copy stored under REG_ID is returned
    // instead; a non-empty id overwrites that stored copy.
    val regId = HeytapPushManager.getRegisterID() ?: ""
    return if (regId.isEmpty()) {
      IfPush.getString(REG_ID)
    } else {
      IfPush.putString(REG_ID, regId)
      regId
    }
  }

  private var hasRegistered = false

  override fun start() {
    HeytapPushManager.requestNotificationPermission()
    HeytapPushManager.register(
      context,
      appKey,
      appSecret,
      object : ICallBackResultService {
        override fun onRegister(responseCode: Int, registerId: String) {
          PushLog.d("responseCode $responseCode reg id $registerId")
          // Only response code 0 stores and reports the id; any other code is just logged.
          if (responseCode == 0) {
            PushLog.d("oppo push reg id: $registerId")
            IfPush.runOnUiThread {
              IfPush.putString(REG_ID, registerId)
              IfPush.onPushStart(VENDOR, registerId)
            }
          }
        }

        override fun onUnRegister(responseCode: Int) {
          PushLog.d("responseCode $responseCode")
          if (responseCode == 0) {
            IfPush.runOnUiThread {
              IfPush.removeString(REG_ID)
            }
          }
        }

        override fun onGetPushStatus(responseCode: Int, status: Int) {
          PushLog.d("status $status")
        }

        override fun onGetNotificationStatus(responseCode: Int, status: Int) {
        }

        override fun onError(code: Int, msg: String?) {
          PushLog.d("code $code msg $msg")
        }

        override fun onSetPushTime(responseCode: Int, pushTime: String) {
        }
      }
    )
    // Set as soon as register() is called, not when onRegister reports success, so stop()
    // unregisters even if registration failed.
    hasRegistered = true
  }

  override fun stop() {
    if (hasRegistered) {
      HeytapPushManager.unRegister()
      hasRegistered = false
    }
  }

  override fun clearAllNotifications() {
    HeytapPushManager.clearNotifications()
  }
}
