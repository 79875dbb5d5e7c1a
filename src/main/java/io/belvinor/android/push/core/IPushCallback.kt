/*
 * Receives the push events that IfPush relays; only onPushStart has a default, empty body.
 */
package io.belvinor.android.push.core

import android.content.Context

interface IPushCallback {
    fun onPushStart(vendor: String, regId: String) {}
    fun onMessageReceived(context: Context, content: String)
    fun onNotificationReceived(context: Context, content: String, notifyId: Int)
    /**
     * PushLandActivity always passes true for shouldNavigate and 0 for notifyId.
     */
    fun onNotificationClicked(context: Context, content: String, notifyId: Int, shouldNavigate: Boolean)
}
