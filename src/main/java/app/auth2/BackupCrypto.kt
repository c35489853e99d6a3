package app.auth2

import com.gartavio.womancalendar.data.backup.common.exception.DeobfuscationBackupException
import com.gartavio.womancalendar.domain.auth.exception.CipherException

/**
 * Turns backup bytes into their stored form and back, and encrypts small payloads with the app's
 * public key.
 */
interface BackupCrypto {

    @Throws(DeobfuscationBackupException::class)
    fun decode(data: ByteArray): ByteArray

    fun encode2(data: ByteArray): ByteArray

    @Throws(CipherException::class)
    fun encrypt(data: ByteArray): ByteArray
}
