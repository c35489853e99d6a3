/*
 * Converts backup bytes to Base64 text with "~" plus a marker character spliced in at a fixed
 * interval and back again, and RSA-encrypts data with a Base64-encoded X.509 public key. encode2
 * Base64-encodes and then inserts markers. decode strips markers and then Base64-decodes, so the
 * two are inverse because the Base64 alphabet never contains "~". encrypt is independent of the
 * other two and returns Base64 text of the RSA ciphertext. The only state is the key string, which
 * is parsed again on every encrypt call.
 */
package app.auth

import android.util.Base64
import app.auth2.BackupCrypto
import com.gartavio.womancalendar.data.backup.common.exception.DeobfuscationBackupException
import com.gartavio.womancalendar.domain.auth.exception.CipherException
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

internal class BackupCodec(private val publicKey: String) : BackupCrypto {

    @Throws(DeobfuscationBackupException::class)
    override fun decode(data: ByteArray): ByteArray {
        val obfuscatedString = data.toString(Charsets.UTF_8)
        // Markers must go before decoding, since "~" is not a Base64 character and would make
        // decode fail.
        val base64String = removeMarkers(obfuscatedString)
        val base64Bytes = base64String.toByteArray(Charsets.UTF_8)
        return try {
            Base64.decode(base64Bytes, Base64.NO_WRAP)
        } catch (e: IllegalArgumentException) {
            // The exception carries the string with markers already removed, not the raw input.
            throw DeobfuscationBackupException(base64String, e)
        }
    }

    override fun encode2(data: ByteArray): ByteArray {
        val base64String = Base64.encode(data, Base64.NO_WRAP).toString(Charsets.UTF_8)
        val obfuscatedString = insertMarkers(base64String)
        return obfuscatedString.toByteArray(Charsets.UTF_8)
    }

    @Throws(CipherException::class)
    override fun encrypt(data: ByteArray): ByteArray {
        return try {
            val pubKey = Base64.decode(this.publicKey, Base64.DEFAULT)
            val publicKeySpec = X509EncodedKeySpec(pubKey)
            val keyFactory = KeyFactory.getInstance("RSA")
            val key = keyFactory.generatePublic(publicKeySpec)
            val cipher = Cipher.getInstance(RSA_MODE)
            cipher.init(Cipher.ENCRYPT_MODE, key)
            // A single doFinal means the input must fit in one RSA block, which is the key size
            // minus the OAEP overhead for SHA-512.
            val data1 = cipher.doFinal(data)
            Base64.encode(data1, Base64.NO_WRAP)
        } catch (e: GeneralSecurityException) {
            throw CipherException(e.message)
        }
    }

    private fun removeMarkers(obfuscatedString: String): String {
        // Removes every "~" that is followed by one of the eight marker characters, wherever it
        // occurs.
        return obfuscatedString
            .replace("~[cloverX5]".toRegex(), "")
    }

    // Appends "~" and a marker character after every `interval` characters
    private fun insertMarkers(base64String: String): String {
        val result = StringBuilder()
        // The interval depends on the text length and ranges from 5 to 16. For length 40 it is 40
        // % 12 + 5 = 9, so markers follow characters 9, 18, 27 and 36.
        val interval = base64String.length % 12 + 5
        var index = 0

        for (char in base64String) {
            result.append(char)
            index++

            if (index % interval == 0) {
                // Marker indices cycle through the list. In the length-40 case they are 0, 1, 2
                // and 3, giving c, l, o and v, and a ninth marker would wrap back to 'c'.
                val markerIndex = ((index - 1) / interval) % obfuscationChars.size
                result.append("~").append(obfuscationChars[markerIndex])
            }
        }

        return result.toString()
    }

    companion object {
        private const val RSA_MODE = "RSA/ECB/OAEPWithSHA-512AndMGF1Padding"

        private val obfuscationChars = listOf('c', 'l', 'o', 'v', 'e', 'r', 'X', '5')
    }
}
