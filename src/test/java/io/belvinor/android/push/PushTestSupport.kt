package io.belvinor.android.push

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import io.belvinor.android.push.core.IPushCallback
import io.belvinor.android.push.core.IfPush
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/** Records what IfPush hands to the app, and on which thread. */
class RecordingCallback : IPushCallback {
    val starts = mutableListOf<Pair<String, String>>()
    val messages = mutableListOf<String>()
    val notifications = mutableListOf<Pair<String, Int>>()
    val clicks = mutableListOf<String>()
    var offMainThread = false

    override fun onPushStart(vendor: String, regId: String) {
        starts += vendor to regId
    }

    override fun onMessageReceived(context: Context, content: String) {
        offMainThread = offMainThread || Looper.myLooper() != Looper.getMainLooper()
        messages += content
    }

    override fun onNotificationReceived(context: Context, content: String, notifyId: Int) {
        notifications += content to notifyId
    }

    override fun onNotificationClicked(context: Context, content: String, notifyId: Int, shouldNavigate: Boolean) {
        clicks += content
    }
}

val app: Application get() = RuntimeEnvironment.getApplication()

/**
 * IfPush is a process-wide object: drops the clients and vendors of earlier tests, gives the app
 * the meta-data that vendor clients read, sets the device brand, then runs IfPush.init.
 */
fun initPush(brand: String = "robolectric", callback: IPushCallback? = RecordingCallback(), meta: Bundle.() -> Unit = {}): IPushCallback? {
    fun field(name: String) = IfPush::class.java.getDeclaredField(name).apply { isAccessible = true }.get(IfPush)
    (field("pushClients") as MutableMap<*, *>).clear()
    (field("vendors") as MutableSet<*>).clear()
    IfPush.notificationIds.clear()
    ShadowBuild.setBrand(brand)
    ShadowBuild.setManufacturer(brand)
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData = Bundle().apply {
        putString("com.huawei.hms.client.appid", "10001")
        putString("MZ_PUSH_APP_ID", "mz-id")
        putString("MZ_PUSH_APP_KEY", "mz-key")
        putString("OPPO_PUSH_APP_KEY", "op-key")
        putString("OPPO_PUSH_APP_SECRET", "op-secret")
        meta()
    }
    IfPush.init(app)
    IfPush.setPushCallback(callback)
    return callback
}

/** Runs the main looper until the condition holds, letting worker threads finish. */
fun idleUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition() || System.currentTimeMillis() > end) return
        Thread.sleep(10)
    }
}
