/*
 * Push message model that adds an optional Extra, whose style chooses between text and image
 * notification layouts.
 */
package io.belvinor.android.push.notification

import io.belvinor.android.push.core.domain.BasePushMessage

@Suppress("unused")
class PushMessage : BasePushMessage() {

    var extra: Extra? = null

    companion object {
        const val STYLE_TEXT = "text"
        const val STYLE_IMAGE = "image"
    }
}
