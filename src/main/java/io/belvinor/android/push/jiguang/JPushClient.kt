/*
 * Drives the JPush SDK behind BasePushClient. start initialises and resumes the service and sets
 * hasRegistered. The alias, tag and stop methods do nothing until that flag is set. Registration
 * ids arrive through JPushReceiver and are cached under REG_ID, and regId falls back to that cache
 * when the SDK reports none.
 */
package io.belvinor.android.push.jiguang

import android.content.Context
import cn.jpush.android.api.JPushInterface
import io.belvinor.android.push.core.BasePushClient
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.findProcessPid
import belvinor.android.utils.system.isDebug

class JPushClient(context: Context) : BasePushClient(context) {

    private var hasRegistered = false

    override fun vendor() = VENDOR

    /**
     * A non-empty SDK id is written to REG_ID and returned. An empty one makes the lambda return
     * the cached value at once and skips the also step. For example, SDK "" with cache "abc" gives
     * "abc".
     */
    override fun regId(): String = JPushInterface.getRegistrationID(context).ifEmpty {
        return IfPush.getString(REG_ID)
    }.also {
        IfPush.putString(REG_ID, it)
    }

    override fun start() {
        JPushInterface.setDebugMode(context.isDebug)
        JPushInterface.init(context)
        JPushInterface.resumePush(context)
        hasRegistered = true
    }

    override fun stop() {
        // Besides needing start to have run, stop also needs the push process, named by a string
        // resource, to have a pid.
        if (!hasRegistered) return

        val processName = context.getString(R.string.push_jiguang_process_name)

        // Only stop when the push process is running
        if (context.findProcessPid(processName) < 0) return

        JPushInterface.stopPush(context)
    }

    override fun bindAlias(alias: String) {
        if (!hasRegistered) return
        // The integer is the sequence number JPush takes with each alias or tag request.
        JPushInterface.setAlias(context, 2006, alias)
    }

    override fun unBindAlias() {
        if (!hasRegistered) return
        JPushInterface.deleteAlias(context, 2007)
    }

    override fun getAlias() {
        if (!hasRegistered) return
        JPushInterface.getAlias(context, 2008)
    }

    override fun addTags(vararg tags: String) {
        if (!hasRegistered) return
        JPushInterface.addTags(
            context,
            2002,
            tags.toHashSet()
        )
    }

    override fun setTags(vararg tags: String) {
        if (!hasRegistered) return
        JPushInterface.setTags(
            context,
            2002,
            tags.toHashSet()
        )
    }

    override fun deleteTags(vararg tags: String) {
        if (!hasRegistered) return
        JPushInterface.deleteTags(
            context,
            2004,
            tags.toHashSet()
        )
    }

    override fun getTags() {
        if (!hasRegistered) return
        JPushInterface.getAllTags(context, 2005)
    }

    /**
     * Clears both push-shown and local notifications, and unlike the tag methods does not require
     * start to have run.
     */
    override fun clearAllNotifications() {
        JPushInterface.clearAllNotifications(context)
        JPushInterface.clearLocalNotifications(context)
    }

    override fun clearNotification(notifyId: Int) {
        JPushInterface.clearNotificationById(context, notifyId)
    }


    companion object {
        const val VENDOR = "JPUSH"
        const val REG_ID = "reg_id_jiguang"
    }
}
