package belvinor.android.utils.system

import android.os.Build
import java.util.Locale

/**
 * Identifies the device vendor from the lowercased Build.BRAND and routes ROM version lookups to
 * SystemInfoUtil. Each brand check is computed once and needs an exact brand string, so any other
 * spelling matches nothing. getRomVersionInfo takes the first match in the order Xiaomi, Huawei,
 * Oppo or OnePlus, Vivo, Meizu, and returns an empty string for any other brand.
 */
object IfRom {

    /**
     * 获取ROM相关信息（小写的品牌名）
     */
    @JvmStatic
    val romInfo: String by lazy {
        // Locale.US keeps the lowercasing independent of the device locale.
        Build.BRAND.lowercase(Locale.US)
    }

    /**
     * 是否是华为设备
     */
    @JvmStatic
    val isHuawei: Boolean by lazy {
        listOf("huawei", "honor").contains(romInfo)
    }

    /**
     * 是否是小米设备
     */
    @JvmStatic
    val isXiaomi: Boolean by lazy {
        listOf("xiaomi", "redmi").contains(romInfo)
    }

    /**
     * 是否是oppo设备（包括realme）
     */
    @JvmStatic
    val isOppo: Boolean by lazy {
        listOf("oppo", "realme").contains(romInfo)
    }

    @JvmStatic
    val isOnePlus: Boolean by lazy {
        romInfo == "oneplus"
    }

    @JvmStatic
    val isVivo: Boolean by lazy {
        romInfo == "vivo"
    }

    @JvmStatic
    val isMeizu: Boolean by lazy {
        romInfo == "meizu"
    }

    fun getMiuiVersion(): String {
        return SystemInfoUtil.miuiVersion
    }

    fun getMiuiVersionCode(): String {
        return SystemInfoUtil.miuiVersionCode
    }

    /**
     * 仅用于Meizu手机
     */
    fun getFlymeVersion(): String {
        // Only this lookup checks the brand itself; the other version getters call SystemInfoUtil
        // on any device.
        if (isMeizu) {
            return SystemInfoUtil.flymeVersion
        }
        return ""
    }

    /**
     * 仅用于Huawei手机
     */
    fun getHuaweiVersion(): String {
        return SystemInfoUtil.emuiVersion
    }

    /**
     * 仅用于Huawei手机
     */
    fun getHarmonyOsVersion(): String {
        return SystemInfoUtil.harmonyOsVersion
    }

    /**
     * 仅用于Vivo手机
     */
    fun getVivoVersion(): String {
        return SystemInfoUtil.vivoVersion
    }

    /**
     * 仅用于Oppo或Oneplus
     */
    fun getOppoVersion(): String {
        return SystemInfoUtil.oppoVersion
    }

    /**
     * @return ROM的版本信息
     */
    fun getRomVersionInfo(): String {
        // For example, BRAND "Redmi" becomes "redmi", which matches isXiaomi, so the MIUI version
        // is returned.
        if (isXiaomi) {
            // 获取小米MIUI的版本号
            return getMiuiVersion()
        } else if (isHuawei) {
            return getHuaweiVersion()
        } else if (isOppo || isOnePlus) {
            return getOppoVersion()
        } else if (isVivo) {
            return getVivoVersion()
        } else if (isMeizu) {
            return getFlymeVersion()
        }
        return ""
    }
}
