/*
 * Builds the EmojiCompat configuration around CdnEmojiLoader, so the emoji metadata comes from the
 * downloaded font file, and registers a callback that reports success or failure to Logger.
 */
package belvinor.android.utils.emoji

import android.content.Context
import androidx.emoji2.text.EmojiCompat

class CdnEmojiConfig(context: Context, emojiFile: EmojiFile) :
    EmojiCompat.Config(CdnEmojiLoader(context, emojiFile)) {
    init {
        registerInitCallback(
            object : EmojiCompat.InitCallback() {
                override fun onInitialized() {
                    Logger.d("emoji init")
                }

                override fun onFailed(throwable: Throwable?) {
                    Logger.e("init fail", throwable)
                }
            },
        )
    }
}
