/*
 * Registers a Meizu push client under the FLYME vendor key, but only when the SDK reports that the
 * device brand is Meizu.
 */
package io.belvinor.android.push.meizu

import android.content.Context
import com.meizu.cloud.pushsdk.util.MzSystemUtils
import io.belvinor.android.push.core.IPushInitializer
import io.belvinor.android.push.core.IfPush

class MzPushInitializer : IPushInitializer {
    override fun initialize(context: Context) {
        if (MzSystemUtils.isBrandMeizu(context)) {
            IfPush.registerPushClient(MzPushClient.VENDOR, MzPushClient(context))
        }
    }
}
