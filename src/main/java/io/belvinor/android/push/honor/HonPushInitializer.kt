/*
 * Registers a new HonPushClient with IfPush under the "HONOR" vendor key when the core calls
 * initialize.
 */
package io.belvinor.android.push.honor

import android.content.Context
import io.belvinor.android.push.core.IPushInitializer
import io.belvinor.android.push.core.IfPush

class HonPushInitializer : IPushInitializer {

    override fun initialize(context: Context) {
        IfPush.registerPushClient(HonPushClient.VENDOR, HonPushClient(context))
    }
}
