package io.belvinor.android.push.core.domain

import android.content.Context
import android.net.Uri

/**
 * Fields of a push payload that every notification has; Gson fills them from the JSON keys of the
 * same names.
 */
open class BasePushMessage {
    var title: String? = null
    var body: String? = null
    var image: String? = null
    var channelId: String = "push_default"
    var channelName: String = "消息通知"

    /**
     * Name of a raw resource of the app played as the notification sound.
     */
    var sound: String? = null

    /**
     * Uri of the sound resource, or null when the message names none or the app has no such raw
     * resource.
     */
    fun soundUri(context: Context): Uri? {
        val name = sound?.substringBeforeLast('.')
        if (name.isNullOrEmpty()) return null
        val resId = context.resources.getIdentifier(name, "raw", context.packageName)
        return if (resId == 0) null else Uri.parse("android.resource://${context.packageName}/$resId")
    }
}
