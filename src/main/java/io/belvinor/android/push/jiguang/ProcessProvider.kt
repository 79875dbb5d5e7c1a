/*
 * When this provider is created, it installs a CondomProcess setup named JPUSH in the current
 * process, with EmptyPhoneStateKit and an outbound judge keyed on the target package.
 */
package io.belvinor.android.push.jiguang

import android.app.Application
import belvinor.android.utils.condom.EmptyPhoneStateKit
import com.rennotix.condom.CondomOptions
import com.rennotix.condom.CondomProcess
import com.rennotix.condom.OutboundType
import io.belvinor.android.push.core.BaseProvider
import io.belvinor.android.push.core.PushLog

internal class ProcessProvider : BaseProvider() {

    override fun onCreate(): Boolean {
        context?.let {
            // The cast throws if the provider context is not an Application. With a null context
            // nothing is installed, yet onCreate still returns true.
            CondomProcess.installInCurrentProcess(it as Application, JPushClient.VENDOR, CondomOptions().apply {
                addKit(EmptyPhoneStateKit())
                // Returns true for CONTENT requests only when they target
                // com.android.providers.settings. For any other type it returns true only when the
                // target is this app's own package.
                setOutboundJudge { type, _, targetPackage ->
                    val packageName = it.packageName
                    PushLog.d("intercept from jpush process ${type.name} $packageName $targetPackage")
                    if (type == OutboundType.CONTENT) {
                        targetPackage == "com.android.providers.settings"
                    } else {
                        targetPackage == packageName
                    }
                }
            })
        }
        return true
    }
}
