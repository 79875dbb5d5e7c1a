/*
 * Holds a push message's display style, which defaults to text.
 */
package io.belvinor.android.push.notification

class Extra {

    var style: String = PushMessage.STYLE_TEXT
}
