/*
 * Reports whether the app is debuggable by testing FLAG_DEBUGGABLE; the Context form gives false
 * when its application context is not an Application.
 */
@file:JvmName("IfDebugKt")

package belvinor.android.utils.system

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo

val Application.isDebug: Boolean
    get() = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

val Context.isDebug: Boolean
    get() = (applicationContext as? Application)?.isDebug == true
