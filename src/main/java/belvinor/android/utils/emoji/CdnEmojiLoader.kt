/*
 * Gives EmojiCompat its metadata by making sure a font file exists in the app's files directory
 * and parsing it into a MetadataRepo. load moves the work to an RxJava io thread and hands the
 * result, or any exception thrown along the way, to the callback. The cached emoji.ttf is reused
 * only if its MD5 matches emojiFile.md5; otherwise it is fetched with a blocking OkHttp call and
 * checked.
 */
package belvinor.android.utils.emoji

import android.content.Context
import android.graphics.Typeface
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import io.belvinor.android.sdk.ktx.util.child
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink

internal class CdnEmojiLoader(
    val context: Context,
    private val emojiFile: EmojiFile,
) : EmojiCompat.MetadataRepoLoader {

    override fun load(loaderCallback: EmojiCompat.MetadataRepoLoaderCallback) {
        Single
            .fromCallable { loadMetadata() }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = loaderCallback::onFailed,
                onSuccess = loaderCallback::onLoaded,
            )
    }

    /**
     * The same file feeds both the Typeface and the metadata stream, and use closes the stream
     * once MetadataRepo.create returns.
     */
    private fun loadMetadata(): MetadataRepo {
        val file = retrieveEmojiFontFile()
        return FileInputStream(file).use {
            MetadataRepo.create(
                Typeface.createFromFile(file),
                it,
            )
        }
    }

    // Downloads the font again when the cached copy is missing or does not match the expected md5.
    private fun retrieveEmojiFontFile(): File {
        val file = context.filesDir.child("emoji.ttf")
        if (!validate(file)) {
            Logger.d("start download emoji font: ${emojiFile.url}")
            val response =
                OkHttpClient
                    .Builder()
                    .build()
                    .newCall(
                        Request
                            .Builder()
                            .url(emojiFile.url)
                            .get()
                            .build(),
                    ).execute()
            // A non-2xx status closes the response and throws, and the exception reaches the
            // loader callback's onFailed.
            if (!response.isSuccessful) {
                response.close()
                throw IllegalStateException("http request failed: ${response.code}")
            }

            val body = response.body ?: throw IllegalStateException("null response body")
            body.use {
                file.sink().buffer().use {
                    it.writeAll(body.source())
                }
            }

            if (md5(file) != emojiFile.md5) {
                throw IllegalStateException("md5 check fail")
            }
        }
        return file
    }

    /**
     * Deletes a path that is not a regular file, or a file whose hash differs, so that the
     * download can write a fresh file there.
     */
    private fun validate(file: File): Boolean {
        if (!file.exists()) {
            return false
        }

        if (!file.isFile) {
            file.delete()
            return false
        }

        if (md5(file) != emojiFile.md5) {
            file.delete()
            return false
        }

        return true
    }

    private fun md5(file: File): String {
        val md = MessageDigest.getInstance("MD5")
        return file.inputStream().use { fis ->
            val buffer = ByteArray(8192)
            var read: Int
            // The loop stops when read returns -1 at the end of the stream.
            while (fis.read(buffer).also { read = it } > 0) {
                md.update(buffer, 0, read)
            }

            val digest = md.digest()
            // Signum 1 treats the digest as unsigned, so bytes with the high bit set do not
            // produce a negative number or a minus sign.
            val bi = BigInteger(1, digest)
            val hash = bi.toString(16)
            // BigInteger drops leading zeros, so pad back to 32 hex digits.
            hash.padStart(32, '0')
        }
    }
}
