/*
 * Found by ServiceLoader in IfPush.init; each implementation receives the application context.
 */
package io.belvinor.android.push.core

import android.content.Context
import android.content.pm.PackageManager

interface IPushInitializer {
    @Throws(PackageManager.NameNotFoundException::class)
    fun initialize(context: Context)
}
