/*
 * Registers one HwPushClient, built from the given context, with IfPush under the HMS vendor key.
 */
package io.belvinor.android.push.huawei

import android.content.Context
import io.belvinor.android.push.core.IPushInitializer
import io.belvinor.android.push.core.IfPush

internal class HwPushInitializer : IPushInitializer {
    override fun initialize(context: Context) {
        IfPush.registerPushClient(HwPushClient.VENDOR, HwPushClient(context))
    }
}
