/*
 * Notification-click trampoline: takes the payload from an extra or the data URI, reports it to
 * IfPush as a click, then always finishes.
 */
package io.belvinor.android.push.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class PushLandActivity : AppCompatActivity() {
    private var action: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        action = "${application.packageName}.action.NOTIFICATION_CLICKED"
    }

    override fun onResume() {
        super.onResume()
        try {
            intent.run {
                val uri = data
                // An intent with neither a data URI nor the package's click action is rejected;
                // the error is logged and the activity still finishes.
                if (uri == null && this@PushLandActivity.action != intent.action) {
                    throw IllegalArgumentException("push data null or action is not valid")
                }
                PushLog.d("intent extras: ${intent.extras?.keySet()?.joinToString(",") ?: ""}")
                PushLog.d("data uri: $uri")
                // The "payload" extra wins; the URI query parameter is used only when the extra is
                // missing or empty.
                var content = getStringExtra("payload") ?: ""
                if (content.isEmpty()) {
                    content = uri?.getQueryParameter("payload") ?: ""
                }
                IfPush.onNotificationClicked(applicationContext, content, 0, true)
            }
        } catch (e: Exception) {
            PushLog.e(throwable = e)
        } finally {
            finish()
        }
    }
}
