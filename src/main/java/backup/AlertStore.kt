package backup

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.gartavio.womancalendar.data.backup.common.exception.BackupNotFoundException
import java.io.File

/**
 * Keeps the backup file: saveBackup writes the encoded backup to the external cache and returns a
 * content uri from the app's ".fileprovider" authority that mail and share targets can read;
 * readBackup reads the bytes of a backup the user picked.
 */
class AlertStore(private val context: Context) {

    fun saveBackup(bytes: ByteArray): Uri {
        val file = File(context.externalCacheDir, BACKUP_FILE_NAME)
        // Each backup replaces the previous file.
        file.writeBytes(bytes)
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }

    fun readBackup(uri: Uri): ByteArray =
        context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw BackupNotFoundException("Cannot open backup $uri")

    private companion object {
        const val BACKUP_FILE_NAME = "backup.clover"
    }
}
