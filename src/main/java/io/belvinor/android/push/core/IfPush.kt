/*
 * Central push facade and the library's single entry point. init opens the private preferences,
 * fetches the NotificationManager, then runs each IPushInitializer found by ServiceLoader; clients
 * join pushClients through registerPushClient. The active vendor set is kept in memory and
 * persisted as one comma-joined string under PUSH_VENDORS, then restored lazily by vendors().
 * Start, alias, tag and notification calls reach only the clients of active vendors. Of the events
 * relayed through the IPushCallback methods, three are posted to the main thread before they reach
 * the app callback.
 */
package io.belvinor.android.push.core

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import io.belvinor.android.push.core.IPushClient.Companion.PUSH_VENDORS
import java.util.ServiceLoader

object IfPush : IPushClient, IPushMultiVendor, IPushCallback {
    /**
     * Bound to the main looper, so runOnUiThread runs work on the UI thread whatever thread posts
     * it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Every registered client, keyed by vendor name; registering the same name again replaces the
     * earlier client.
     */
    private val pushClients = mutableMapOf<String, BasePushClient>()
    private var sharedPreferences: SharedPreferences? = null
    private var notificationManager: NotificationManager? = null
    internal var pushCallback: IPushCallback? = null
    /**
     * Active vendors; addVendor and vendors() admit only names that have a registered client.
     */
    private val vendors = hashSetOf<String>()
    /**
     * Cancelled and emptied by clearAllNotifications; nothing in this object adds ids to it.
     */
    var notificationIds = hashSetOf<Int>()

    @Throws(PackageManager.NameNotFoundException::class)
    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences("ifpush", Context.MODE_PRIVATE)
        notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)!!
        // The application context is passed on, so initializers get a context that outlives any
        // activity.
        loadVendors(context.applicationContext)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    private fun loadVendors(context: Context) = System.currentTimeMillis().let {
        val serviceLoader = ServiceLoader.load(IPushInitializer::class.java)
        serviceLoader.forEach { initializer -> initializer.initialize(context) }
        PushLog.d("load push client initializers spent ${System.currentTimeMillis() - it} ms")
    }

    /**
     * Passing null, the default, detaches the app callback, so events are then only logged.
     */
    fun setPushCallback(pushCallback: IPushCallback? = null) = IfPush.run {
        IfPush.pushCallback = pushCallback
    }

    fun registerPushClient(vendor: String, pushClient: BasePushClient) = pushClients.run {
        this[vendor] = pushClient
    }

    override fun containsVendor(vendor: String): Boolean = pushClients.containsKey(vendor)

    /**
     * Even with delay 0 the runnable is posted, so it runs on a later loop pass, never inline.
     */
    fun runOnUiThread(delay: Long = 0, runnable: () -> Unit) {
        handler.postDelayed({ runnable() }, delay)
    }

    fun putString(key: String, value: String) {
        // Before init the preferences are null, so writes are silently dropped.
        sharedPreferences?.let {
            val editor = it.edit()
            editor.putString(key, value)
            editor.apply()
        }
    }

    fun removeString(key: String) {
        sharedPreferences?.let {
            val editor = it.edit()
            editor.remove(key)
            editor.apply()
        }
    }

    /**
     * Returns an empty string when the key is missing or init has not run.
     */
    fun getString(key: String): String {
        return sharedPreferences?.getString(key, null).orEmpty()
    }

    /**
     * Calls the app callback on the caller's thread; start() itself posts this call to the main
     * thread.
     */
    override fun onPushStart(vendor: String, regId: String) {
        PushLog.i("push vendor $vendor reg id: $regId")
        pushCallback?.onPushStart(vendor, regId)
    }

    override fun onMessageReceived(context: Context, content: String) {
        PushLog.i("push message content: $content")
        runOnUiThread { pushCallback?.onMessageReceived(context, content) }
    }

    override fun onNotificationReceived(context: Context, content: String, notifyId: Int) {
        runOnUiThread { pushCallback?.onNotificationReceived(context, content, notifyId) }
    }

    override fun onNotificationClicked(context: Context, content: String, notifyId: Int, shouldNavigate: Boolean) {
        PushLog.i("push notification content: $content")
        runOnUiThread { pushCallback?.onNotificationClicked(context, content, notifyId, shouldNavigate) }
    }

    /**
     * A name is added only if pushClients has a client for it; other names are skipped silently.
     * After each addition the whole set is persisted again, so adding "a" and "b" stores both
     * names in HashSet order.
     */
    override fun addVendor(vararg vendors: String) = vendors.forEach { vendor ->
        pushClients.takeIf { it.isNotEmpty() && it.keys.any { v -> v == vendor } }?.run {
            this@IfPush.vendors.add(vendor)
            putString(PUSH_VENDORS, this@IfPush.vendors.joinToString(","))
        }
    }

    /**
     * clearVendors stops every client first, so an unregistered vendor leaves the set empty.
     */
    override fun setVendor(vendor: String) = clearVendors().also { addVendor(vendor) }

    override fun clearVendors() {
        // Stops all registered clients, not only the active ones.
        stop()
        vendors.clear()
        removeString(PUSH_VENDORS)
    }

    override fun vendors(): Set<String> {
        // Restore the persisted vendors, keeping only those with a registered client
        if (vendors.isEmpty()) {
            getString(PUSH_VENDORS).let {
                PushLog.d(it)
                val vendorNames = it.split(",")
                vendorNames.forEach { v ->
                    pushClients.let { clients ->
                        if (clients.isEmpty()) return@let
                        for (entry in clients) {
                            if (entry.key == v) {
                                vendors.add(v)
                                break
                            }
                        }
                    }
                }
            }
        }
        // Returns the internal set itself, so later changes to the vendors show through it.
        return vendors
    }

    fun regId(vendor: String): String {
        return pushClients[vendor]?.regId() ?: ""
    }

    override fun start() {
        // Starts each active client, then reports a non-empty regId to the callback on the main
        // thread.
        vendors().forEach {
            val pushClient = pushClients[it]
            pushClient?.start()
            val regId = regId(it)
            if (regId.isNotEmpty()) {
                runOnUiThread {
                    onPushStart(it, regId)
                }
            }
        }
        // Every registered client outside the active set is stopped. For example, with a, b and c
        // registered and only a active, b and c are stopped.
        val inactiveClients = mutableMapOf<String, BasePushClient>()
        pushClients.forEach { client ->
            if (!vendors().contains(client.key)) {
                inactiveClients[client.key] = client.value
            }
        }
        inactiveClients.forEach { it.value.stop() }
    }

    override fun stop() {
        pushClients.forEach { it.value.stop() }
    }

    /**
     * This and the calls below reach only active vendors that have a client; with no active vendor
     * they do nothing.
     */
    override fun bindAlias(alias: String) = vendors().forEach { pushClients[it]?.bindAlias(alias) }

    override fun unBindAlias() = vendors().forEach { pushClients[it]?.unBindAlias() }

    override fun getAlias() = vendors().forEach { pushClients[it]?.getAlias() }

    override fun addTags(vararg tags: String) = vendors().forEach { pushClients[it]?.addTags(*tags) }

    override fun setTags(vararg tags: String) = vendors().forEach { pushClients[it]?.setTags(*tags) }

    override fun deleteTags(vararg tags: String) = vendors().forEach { pushClients[it]?.deleteTags(*tags) }

    override fun getTags() = vendors().forEach { pushClients[it]?.getTags() }

    override fun clearNotification(notifyId: Int) = vendors().forEach { pushClients[it]?.clearNotification(notifyId) }

    override fun clearAllNotifications() {
        // Skipped before init, but the vendor clients below are still asked to clear.
        notificationManager?.let { manager ->
            notificationIds.forEach { manager.cancel(it) }
            notificationIds.clear()
        }
        vendors().forEach { pushClients[it]?.clearAllNotifications() }
    }

}
