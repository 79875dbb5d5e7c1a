/*
 * Robolectric tests of the emoji font path. EmojiCompat is reset with a CdnEmojiConfig that names
 * a URL and an expected MD5, and a MockWebServer serves the font bytes. Each test then reads three
 * things: the load state, the cached file in filesDir and the server's request count. Because load
 * waits until the state leaves LOADING, every assertion that follows sees a finished load. The
 * last test starts the androidx.startup provider to show that the emoji initializer runs from the
 * manifest.
 */
package belvinor.android.utils

import androidx.emoji2.text.EmojiCompat
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import belvinor.android.utils.emoji.BelvinorEmojiCompatInitializer
import belvinor.android.utils.emoji.CdnEmojiConfig
import belvinor.android.utils.emoji.EmojiFile
import io.belvinor.android.push.app
import io.belvinor.android.push.idleUntil
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmojiTest {

    /** The smallest emoji font: one 'meta' table whose 'Emji' entry is an empty metadata list. */
    private val font: ByteArray = ByteBuffer.allocate(68).apply {
        putInt(0x00010000).putShort(1).putShort(16).putShort(0).putShort(0)
        putInt(0x6D657461).putInt(0).putInt(28).putInt(40)
        putInt(1).putInt(0).putInt(0).putInt(1).putInt(0x456D6A69).putInt(28).putInt(12)
        // Only the fields written after order() are little-endian; everything before them uses
        // ByteBuffer's default big-endian order.
        order(ByteOrder.LITTLE_ENDIAN).putInt(8).putShort(4).putShort(4).putInt(4)
    }.array()

    /**
     * This is a getter, so each read builds the path again and sees the file as the code under
     * test left it.
     */
    private val cache get() = File(app.filesDir, "emoji.ttf")

    private fun load(url: String, md5: String): Int {
        val compat = EmojiCompat.reset(CdnEmojiConfig(app, EmojiFile(url, md5)))
        // loadState is read only after it has left LOADING, so the caller gets this load's outcome
        // and not its progress.
        idleUntil { compat.loadState != EmojiCompat.LOAD_STATE_LOADING }
        return compat.loadState
    }

    /**
     * Gives lowercase hex with two digits per byte; byte 0x0a becomes "0a", so a 16-byte digest
     * turns into the 32-character string the config takes.
     */
    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    @Test
    fun fontIsDownloadedCheckedCachedAndFeedsEmojiCompat() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody(Buffer().write(font)))
            val url = server.url("/emoji.ttf").toString()
            assertEquals(EmojiCompat.LOAD_STATE_SUCCEEDED, load(url, md5(font)))
            assertArrayEquals(font, cache.readBytes())
            // The cached copy matches, so the next start loads it without a request.
            assertEquals(EmojiCompat.LOAD_STATE_SUCCEEDED, load(url, md5(font)))
            assertEquals(1, server.requestCount)
        }
    }

    @Test
    fun chunkedFontOfUnknownLengthIsWrittenWhole() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setChunkedBody(Buffer().write(font), 16))
            // A chunked body carries no Content-Length. The 68-byte font arrives as four 16-byte
            // chunks and one of 4 bytes, and the MD5 only matches if every chunk was written.
            assertEquals(EmojiCompat.LOAD_STATE_SUCCEEDED, load(server.url("/emoji.ttf").toString(), md5(font)))
            assertEquals(1, server.requestCount)
        }
    }

    @Test
    fun mismatchedFontFailsAndIsDroppedOnTheNextLoad() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody(Buffer().write(font)))
            server.enqueue(MockResponse().setResponseCode(404))
            val url = server.url("/emoji.ttf").toString()
            // A digest of 32 zeros does not match, so the load fails, yet the assertion below
            // shows the downloaded file is kept on disk.
            assertEquals(EmojiCompat.LOAD_STATE_FAILED, load(url, "0".repeat(32)))
            assertTrue(cache.exists())
            // The second load also has a wrong digest. It deletes the stale file and makes a new
            // request, which gets the enqueued 404, so this load fails too and leaves no file
            // behind.
            assertEquals(EmojiCompat.LOAD_STATE_FAILED, load(url, "1".repeat(32)))
            assertFalse(cache.exists())
            assertEquals(2, server.requestCount)
        }
    }

    @Test
    fun startupRunsTheInitializerFromTheManifest() {
        // The authority is the package name plus ".androidx-startup", the authority
        // androidx.startup's InitializationProvider is registered under.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized(BelvinorEmojiCompatInitializer::class.java))
        assertTrue(EmojiCompat.isConfigured())
    }
}
