/*
 * Registers a new FcmPushClient with IfPush under the "FCM" vendor key, built from the context
 * given to initialize.
 */
package io.belvinor.android.push.fcm

import android.content.Context
import io.belvinor.android.push.core.IPushInitializer
import io.belvinor.android.push.core.IfPush

class FcmPushInitializer : IPushInitializer {

    override fun initialize(context: Context) {
        IfPush.registerPushClient(FcmPushClient.VENDOR, FcmPushClient(context))
    }
}
