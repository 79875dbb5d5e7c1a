/*
 * Checks at runtime that the app's signing certificate matches an expected SHA-1 fingerprint. On a
 * background thread, check reads the package's certificates, hashes each encoded certificate and
 * compares the hex digest with the normalised fingerprint. If the last certificate does not match,
 * a toast is posted to the main thread. Three seconds later, AppAopHelper.onAppExit runs and the
 * process exits.
 */
package belvinor.android.utils.security

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Handler
import android.widget.Toast
import com.sensorsdata.analytics.android.autotrack.aop.AppAopHelper
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale
import kotlin.concurrent.thread
import kotlin.jvm.JvmStatic
import kotlin.system.exitProcess

object IfSignature {

    private val sdkAbove28 = SDK_INT >= Build.VERSION_CODES.P
    private lateinit var mainHandler: Handler

    @JvmStatic
    fun check(context: Context, sourceSHA1: String) {
        // Built from the caller's main looper so that the toast and the exit run on the UI thread.
        mainHandler = Handler(context.mainLooper)
        thread {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                if (sdkAbove28) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES
            )
            val signatures = if (sdkAbove28) {
                with(packageInfo.signingInfo) {
                    // Several signers means every current signer is checked; otherwise the single
                    // signer's rotation history is checked.
                    if (hasMultipleSigners()) apkContentsSigners
                    else signingCertificateHistory
                }
            } else {
                packageInfo.signatures
            }

            for (signature in signatures) {
                // A certificate that fails to parse stops the loop, as does a digest failure
                // below; neither one schedules the exit.
                val certificateFactory = runCatching {
                    signature.toByteArray().inputStream().use {
                        CertificateFactory.getInstance("X509").generateCertificate(it) as X509Certificate
                    }
                }.getOrNull() ?: break

                val apkSHA1 = runCatching {
                    MessageDigest.getInstance("SHA1").run {
                        digest(certificateFactory.encoded).toHex()
                    }
                }.getOrNull() ?: break

                // For example, "AB:CD:01" becomes "abcd01", matching the format of toHex.
                val sources = sourceSHA1.replace(":", "").lowercase(Locale.getDefault())
                // A match stops the loop; only a mismatch on the last signature schedules a toast and
                // an exit.
                if (apkSHA1 == sources) {
                    break
                } else if (signature === signatures.last()) {
                    mainHandler.post {
                        Toast.makeText(
                            context,
                            "检测到签名不符，请从正规渠道下载应用。\n应用将会自动退出。",
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    mainHandler.postDelayed({
                        AppAopHelper.onAppExit()
                        exitProcess(-1)
                    }, 3000)
                }
            }
        }
    }

    /**
     * Writes two lowercase hex digits per byte; -1 prints as "ff" because %x treats a negative
     * Byte as unsigned.
     */
    private fun ByteArray.toHex(): String {
        val sb = StringBuilder(size * 2)
        for (b in this) {
            sb.append("%02x".format(b))
        }
        return sb.toString()
    }
}
