/*
 * Tests IfSignature.check against signers set on the shadowed package info. On a mismatch a toast
 * warns and an exit is queued on the main looper. On a match no toast shows and nothing is queued.
 * The check helper sets the signers, runs the check and waits up to a limit for a toast.
 */
package belvinor.android.utils

import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import android.util.Base64
import belvinor.android.utils.security.IfSignature
import io.belvinor.android.push.app
import io.belvinor.android.push.idleUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignatureTest {

    /**
     * This is Base64 text; check decodes it into the bytes of a Signature.
     */
    private val certificate = "MIIBhzCCAS2gAwIBAgIUNEuyLFpHzSeUK5Py6Z+c+Be0ItgwCgYIKoZIzj0EAwIwGDEWMBQGA1UEAwwNYmVsdmlub3ItdGVzdDAgFw0yNjEy" +
            "MjUxNDU1MTZaGA8yMTI2MTIwMTE0NTUxNlowGDEWMBQGA1UEAwwNYmVsdmlub3ItdGVzdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABFjiG68QG4H9" +
            "J898INtt2iHc2vWg0a7SOG/2LC1zc8ZryYnvmWbZu0PEvX/gTofqCvtdaAD8HaW/sYmqU/MJ39yjUzBRMB0GA1UdDgQWBBSRo3RFfpd4RdLiUttoEN9K" +
            "ye9nhDAfBgNVHSMEGDAWgBSRo3RFfpd4RdLiUttoEN9Kye9nhDAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0gAMEUCIQCK0iH/lL2upvSHgu3v" +
            "vUJoZ+FzoCn+e7zlobOA1KpW/QIgY3s+v30BPPhuJHlgNPyNdPtuBg5+xeGX6XkLG6MCSY0="

    /** Another signer, listed before the expected one. */
    private val otherCertificate = "MIIBhjCCASugAwIBAgIUVib74KJV1D/F/oZtpNHYKTIsofwwCgYIKoZIzj0EAwIwFzEVMBMGA1UEAwwMYmVsdmlub3Itb2xkMCAXDTI2MTIyNTE3MjEzNFoY" +
            "DzIxMjYxMjAxMTcyMTM0WjAXMRUwEwYDVQQDDAxiZWx2aW5vci1vbGQwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAASd6sHyJyO16NKwS6zTlbE7KhPNAeAd" +
            "hlgNw015/xovdp1wzV/oNasSSY8dh898qNs6nA5ACtYwj7IPVhxcQ/Ipo1MwUTAdBgNVHQ4EFgQUW/ykU1UOHtnduE3cDDKDGOmJy/YwHwYDVR0jBBgwFoAU" +
            "W/ykU1UOHtnduE3cDDKDGOmJy/YwDwYDVR0TAQH/BAUwAwEB/zAKBggqhkjOPQQDAgNJADBGAiEAut/rFtm5/gIHy3dvlYn+XtOHV7ykMZf2/N0ORUFdeUIC" +
            "IQCJIZb1ncrh0T3Etx3p9qAPWP1n/YeIIa8w27wFBlaf+Q=="

    private fun check(expectedSha1: String, waitMs: Long, signers: Array<String> = arrayOf(certificate)) {
        // This is the package manager's own mutable entry, so later lookups of this package see
        // the signers set here.
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        info.signingInfo = SigningInfo().also { shadowOf(it).setSignatures(signers.map { Signature(Base64.decode(it, Base64.DEFAULT)) }.toTypedArray()) }
        IfSignature.check(app, expectedSha1)
        // In the matching case no toast comes, so the wait simply runs for waitMs before
        // returning.
        idleUntil(waitMs) { ShadowToast.getLatestToast() != null }
    }

    @Test
    fun mismatchWarnsAndSchedulesTheExitAfterItsDelay() {
        check("00:11:22", waitMs = 10000)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("签名不符"))
        // The exit waits 3 s; the looper is not let run that far.
        val exitAt = shadowOf(Looper.getMainLooper()).nextScheduledTaskTime
        // nextScheduledTaskTime is in uptime, so subtracting the current uptime leaves the delay.
        // For example, a task due at 10000 ms when the clock reads 7000 ms gives 3000 ms.
        assertEquals(Duration.ofMillis(3000), exitAt.minus(Duration.ofMillis(android.os.SystemClock.uptimeMillis())))
    }

    @Test
    fun matchingSha1WithColonsAndCapitalsPassesAlsoAsALaterSigner() {
        check(waitMs = 1000, expectedSha1 = "BD:1F:9C:E0:B3:25:BF:42:B5:1E:2C:FB:09:BA:61:60:96:96:26:98")
        // Here the expected signer is listed second, so the check has to look beyond the first
        // signer.
        check(waitMs = 1000, expectedSha1 = "bd1f9ce0b325bf42b51e2cfb09ba616096962698", signers = arrayOf(otherCertificate, certificate))
        assertNull(ShadowToast.getLatestToast())
        // Duration.ZERO means no task is queued, so no exit was scheduled.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }
}
