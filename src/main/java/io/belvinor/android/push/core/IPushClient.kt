/*
 * Operations a push client offers; all but start and stop default to doing nothing.
 */
package io.belvinor.android.push.core

interface IPushClient {
    companion object {
        /**
         * Key under which IfPush persists the comma-joined active vendor list.
         */
        const val PUSH_VENDORS = "push_vendors"
    }

    fun start()

    fun stop()

    fun bindAlias(alias: String) {}

    fun unBindAlias() {}

    fun getAlias() {}

    fun addTags(vararg tags: String) {}

    fun deleteTags(vararg tags: String) {}

    fun setTags(vararg tags: String) {}

    fun getTags() {}

    fun clearNotification(notifyId: Int) {}

    fun clearAllNotifications() {}
}
