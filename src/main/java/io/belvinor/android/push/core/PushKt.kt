package io.belvinor.android.push.core

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Pid of the running process with this name, or -1 when none runs. A name starting with ':' is a
 * private process of this app, as in the manifest's android:process.
 */
fun Context.findProcessPid(processName: String): Int {
    val name = if (processName.startsWith(":")) packageName + processName else processName
    val manager = ContextCompat.getSystemService(this, ActivityManager::class.java) ?: return -1
    return manager.runningAppProcesses?.firstOrNull { it.processName == name }?.pid ?: -1
}

/**
 * Creates the channel on Android 8.0+; with a sound it alerts, without one it stays quiet.
 */
fun createNotificationChannel(context: Context, id: String, name: String, soundUri: Uri? = null) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    val importance = if (soundUri == null) NotificationManager.IMPORTANCE_LOW else NotificationManager.IMPORTANCE_DEFAULT
    val channel = NotificationChannel(id, name, importance)
    if (soundUri != null) {
        channel.setSound(soundUri, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
    }
    ContextCompat.getSystemService(context, NotificationManager::class.java)?.createNotificationChannel(channel)
}
