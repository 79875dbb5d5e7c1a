/*
 * Reads ROM version properties through the hidden android.os.SystemProperties class. Each public
 * property looks up its key once, on first access, and caches the result. An empty string from a
 * missing key or a failed lookup is therefore kept for the life of the process.
 */
package belvinor.android.utils.system

import android.util.Log

object SystemInfoUtil {

    private const val KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code"
    private const val KEY_MIUI_VERSION = "ro.miui.ui.version.name"
    private const val KEY_EMUI_VERSION = "ro.build.version.emui"
    private const val KEY_FUNTOUCH_VERSION = "ro.vivo.os.build.display.id"
    private const val KEY_DISPLAY = "ro.build.display.id"
    private const val KEY_OPPO = "ro.build.version.opporom"
    private const val KEY_HARMONY_OS_VERSION_NAME = "hw_sc.build.platform.version"

    val miuiVersion: String by lazy { getSystemProp(KEY_MIUI_VERSION) }

    val miuiVersionCode: String by lazy { getSystemProp(KEY_MIUI_VERSION_CODE) }

    val emuiVersion: String by lazy { getSystemProp(KEY_EMUI_VERSION) }

    val harmonyOsVersion: String by lazy { getSystemProp(KEY_HARMONY_OS_VERSION_NAME) }

    /**
     * This key is the generic build display id rather than a vendor key, so it can hold a value on
     * other ROMs too.
     */
    val flymeVersion: String by lazy { getSystemProp(KEY_DISPLAY) }

    val vivoVersion: String by lazy { getSystemProp(KEY_FUNTOUCH_VERSION) }

    val oppoVersion: String by lazy { getSystemProp(KEY_OPPO) }


    // android.os.SystemProperties is a hidden API, so it is reached via reflection;
    // any failure yields an empty string.
    internal fun getSystemProp(key: String): String = try {
        val systemProperties = Class.forName("android.os.SystemProperties")

        systemProperties
            .getMethod("get", String::class.java)
            .invoke(systemProperties, key) as? String
            ?: throw NullPointerException()
    } catch (t: Throwable) {
        Log.e("datues", "error $t")
        ""
    }
}
