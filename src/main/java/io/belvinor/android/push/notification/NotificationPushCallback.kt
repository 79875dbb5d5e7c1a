/*
 * Turns push payloads into system notifications. Message JSON is parsed into a PushMessage, a
 * channel is created and a builder configured, then on the main dispatcher an optional image is
 * downloaded on IO before the notification is posted with a click PendingIntent. Clicks clear the
 * notification by id and, when navigation is requested, start the intent the subclass supplies.
 * Notification ids come from a per-instance counter and are also recorded in
 * IfPush.notificationIds.
 */
package io.belvinor.android.push.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.TypedValue
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import io.belvinor.android.push.core.IPushCallback
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.PushLog
import io.belvinor.android.push.core.createNotificationChannel
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("unused")
abstract class NotificationPushCallback(
        private val smallIconRes: Int,
        private val notificationColor: Int? = null
) : IPushCallback {

    private val gson = Gson()

    /**
     * Ids start after 5000, so the first posted notification gets 5001; the atomic increment keeps
     * ids distinct when messages arrive concurrently.
     */
    private val idGenerator = AtomicInteger(5000)

    /**
     * Called once for every posted notification and again for clicks that navigate;
     * FLAG_ACTIVITY_NEW_TASK is added to the result because it is started from a non-activity
     * context.
     */
    abstract fun provideClickIntent(context: Context, pushMessage: PushMessage): Intent

    override fun onPushStart(vendor: String, regId: String) {
        super.onPushStart(vendor, regId)
    }

    /**
     * Empty content is logged and dropped, intercepted content is dropped without a log, and
     * malformed JSON is logged with no notification shown; being final, subclasses can filter only
     * through shouldInterceptMessage.
     */
    final override fun onMessageReceived(context: Context, content: String) {
        if (TextUtils.isEmpty(content)) {
            PushLog.w("content is null")
            return
        }
        PushLog.d("content $content")
        if (shouldInterceptMessage(content)) {
            return
        }
        try {
            val pushMessage = gson.fromJson(content, PushMessage::class.java)
            showNotification(context, pushMessage)
        } catch (e: JsonSyntaxException) {
            PushLog.e(throwable = e)
        }
    }

    /**
     * Does nothing, and being final, subclasses cannot react here to notifications that the vendor
     * displayed.
     */
    final override fun onNotificationReceived(context: Context, content: String, notifyId: Int) {
    }

    final override fun onNotificationClicked(context: Context, content: String, notifyId: Int, shouldNavigate: Boolean) {
        // Clearing happens before parsing, so even an unparseable payload still removes its
        // notification.
        IfPush.clearNotification(notifyId)
        val pushMessage = try {
            gson.fromJson(content, PushMessage::class.java)
        } catch (e: JsonSyntaxException) {
            PushLog.e(throwable = e)
            null
        }
        // Gson returns null for empty input, so both that case and a syntax error stop here.
        if (pushMessage == null) {
            PushLog.w("clicked push notification is invalid")
            return
        }
        if (shouldNavigate) {
            val intent = provideClickIntent(context, pushMessage)
                    .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            context.startActivity(intent)
        }
    }

    /**
     * 客户端可重写此方法来实现消息过滤
     */
    protected open fun shouldInterceptMessage(content: String): Boolean = false

    private fun showNotification(context: Context, pushMessage: PushMessage) {
        // The sound also sets the priority below: no sound gives PRIORITY_LOW, otherwise
        // PRIORITY_DEFAULT.
        val soundUri = pushMessage.soundUri(context)
        PushLog.i("sound uri $soundUri")
        val content = pushMessage.body ?: ""
        // The channel must exist before notify, because on Android 8 and later a notification
        // posted to a missing channel is not shown.
        createNotificationChannel(context, pushMessage.channelId, pushMessage.channelName, soundUri)
        val builder = NotificationCompat.Builder(context, pushMessage.channelId)
        if (notificationColor != null) {
            builder.color = notificationColor
        }
        builder.setSmallIcon(smallIconRes)
        val value = TypedValue()
        // Resolves the icon's file name; a resource not ending in .png or .webp, such as a vector
        // .xml, shows a warning toast but is still used as the small icon.
        context.resources.getValue(smallIconRes, value, true)
        val name = value.string.toString().lowercase(Locale.US)
        if (arrayOf(".png", ".webp").none { name.endsWith(it) }) {
            Toast.makeText(context, "通知栏小图标没有使用png或webp存在兼容性问题", Toast.LENGTH_SHORT).show()
        }
        builder.setTicker(content)
        if (!pushMessage.title.isNullOrEmpty()) {
            builder.setContentTitle(pushMessage.title)
        }
        builder.setContentText(content)
        builder.setAutoCancel(true)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setCategory(NotificationCompat.CATEGORY_SOCIAL)
        builder.setVibrate(longArrayOf(0))
        builder.setSound(soundUri)
        builder.setPriority(if (soundUri == null) NotificationCompat.PRIORITY_LOW else NotificationCompat.PRIORITY_DEFAULT)
        builder.setChannelId(pushMessage.channelId)
        builder.setWhen(System.currentTimeMillis())

        // Each message gets its own main-thread scope; getImage suspends on IO, and the build and
        // notify steps resume on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            val isImageStyle = pushMessage.extra?.style == PushMessage.STYLE_IMAGE
            pushMessage.image?.let {
                getImage(it)?.let { image ->
                    builder.setLargeIcon(image)
                    // The large icon is set whenever an image loads, but the big picture only for
                    // image style; if image style was requested and the download fails, neither
                    // style is set.
                    if (isImageStyle) {
                        builder.setStyle(NotificationCompat.BigPictureStyle()
                                .bigPicture(image))
                    }
                }
            }
            if (!isImageStyle) {
                builder.setStyle(NotificationCompat.BigTextStyle()
                        .bigText(content))
            }
            val intent = provideClickIntent(context, pushMessage)
                    .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            // One id serves as the tracking-hook id, the PendingIntent request code and the notify
            // id, so FLAG_UPDATE_CURRENT does not overwrite an earlier notification's intent.
            val id = getUniqueId()
            PushAutoTrackHelper.hookIntentGetActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val pendingIntent = PendingIntent.getActivity(context, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            builder.setContentIntent(pendingIntent)
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notification = builder.build()
            manager.notify(id, notification)
            PushAutoTrackHelper.onNotify(manager, id, notification)
        }
    }

    private fun getUniqueId() =
            idGenerator
                    .incrementAndGet()
                    .also {
                        // The id is recorded before the notification is posted.
                        IfPush.notificationIds.add(it)
                    }

    /**
     * Yields null on a non-200 response or an IOException, and also when BitmapFactory cannot
     * decode the body; once the connection is opened, it is disconnected in every case.
     */
    private suspend fun getImage(url: String) = withContext(Dispatchers.IO) {
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    connection.inputStream.use { BitmapFactory.decodeStream(it) }
                } else null
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            null
        }
    }
}
