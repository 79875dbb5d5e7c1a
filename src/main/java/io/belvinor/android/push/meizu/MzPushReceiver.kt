/*
 * Receives Meizu SDK callbacks and forwards the ones the push core uses. A registration result
 * saves the push id and reports the start to IfPush on the UI thread. Notification arrival and
 * click pass on the payload query parameter and the notify id. The unregister, alias, tag, switch
 * and delete callbacks are only logged.
 */
package io.belvinor.android.push.meizu

import android.content.Context
import android.net.Uri
import com.meizu.cloud.pushsdk.MzPushMessageReceiver
import com.meizu.cloud.pushsdk.handler.MzPushMessage
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.PushLog

@Suppress("unused")
class MzPushReceiver : MzPushMessageReceiver() {
    override fun onRegisterStatus(context: Context, registerStatus: RegisterStatus) {
        // A null push id becomes "", and that empty value is still saved and reported to
        // onPushStart.
        val regId = registerStatus.pushId ?: ""
        PushLog.i("meizu push reg id: $regId")
        IfPush.runOnUiThread {
            // The id is saved before onPushStart runs in the same UI-thread block, so listeners
            // told about the start can already read the stored value.
            IfPush.putString(MzPushClient.REG_ID, regId)
            IfPush.onPushStart(MzPushClient.VENDOR, regId)
        }
    }

    override fun onUnRegisterStatus(context: Context, status: UnRegisterStatus) {
        PushLog.i("onUnRegisterStatus $status")
    }

    override fun onSubAliasStatus(context: Context, status: SubAliasStatus) {
        PushLog.i("onSubAliasStatus $status")
    }

    override fun onSubTagsStatus(context: Context, status: SubTagsStatus) {
        PushLog.i("onSubTagsStatus $status")
    }

    override fun onPushStatus(context: Context, status: PushSwitchStatus) {
        PushLog.i("onPushStatus $status")
    }

    override fun onNotificationArrived(context: Context, mzPushMessage: MzPushMessage) {
        PushLog.i("onNotificationArrived $mzPushMessage")
        IfPush.onNotificationReceived(context, getExtra(mzPushMessage), mzPushMessage.notifyId)
    }

    override fun onNotificationClicked(context: Context, mzPushMessage: MzPushMessage) {
        // 若自定义打开面板，可以在如下代码做处理，主要做埋点用，不要在这里做跳转操作
        PushAutoTrackHelper.trackMeizuAppOpenNotification(
                mzPushMessage.selfDefineContentString,
                mzPushMessage.title,
                mzPushMessage.content,
                null
        )
        PushLog.i("onNotificationClicked $mzPushMessage")
        // Passing false for shouldNavigate means callbacks such as NotificationPushCallback only
        // clear the notification here and do not start an activity.
        IfPush.onNotificationClicked(context, getExtra(mzPushMessage), mzPushMessage.notifyId, false)
    }

    override fun onNotificationDeleted(context: Context, mzPushMessage: MzPushMessage) {
        PushLog.i("onNotificationDeleted $mzPushMessage")
    }

    private fun getExtra(mzPushMessage: MzPushMessage): String {
        val uri = Uri.parse(mzPushMessage.selfDefineContentString)
        return uri.getQueryParameter("payload") ?: ""
    }
}
