/*
 * Registers a JPushClient with IfPush under JPUSH, giving it a CondomContext wrapper of the
 * context tagged "JPUSH_main" instead of the raw context.
 */
package io.belvinor.android.push.jiguang

import android.content.Context
import com.rennotix.condom.CondomContext
import io.belvinor.android.push.core.IPushInitializer
import io.belvinor.android.push.core.IfPush

internal class JPushInitializer : IPushInitializer {
    override fun initialize(context: Context) {
        IfPush.registerPushClient(
            JPushClient.VENDOR,
            JPushClient(CondomContext.wrap(context, JPushClient.VENDOR + "_main"))
        )
    }
}
