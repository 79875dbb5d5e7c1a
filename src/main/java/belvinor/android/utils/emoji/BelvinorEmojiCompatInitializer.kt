/*
 * Registers with AndroidX App Startup to initialize EmojiCompat with the CDN-backed config for
 * EmojiFile.current, and it declares no dependencies.
 */
package belvinor.android.utils.emoji

import android.content.Context
import androidx.emoji2.text.EmojiCompat
import androidx.startup.Initializer

class BelvinorEmojiCompatInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        EmojiCompat.init(CdnEmojiConfig(context, EmojiFile.current))
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf()
}
