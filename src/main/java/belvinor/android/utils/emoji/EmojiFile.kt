/*
 * Pairs a font download URL with its expected MD5, compared as lowercase hex, and current is the
 * entry the initializer uses.
 */
package belvinor.android.utils.emoji

data class EmojiFile(
    val url: String,
    val md5: String,
) {
    companion object {
        val current =
            EmojiFile(
                url = "https://cdn.example/lpnX4wo1hVml_5hxJkGoGWbsBAdM",
                md5 = "9d02d7d3345d652e0e948dd36b4d096f",
            )
    }
}
