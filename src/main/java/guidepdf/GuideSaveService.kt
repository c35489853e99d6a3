package guidepdf

import android.app.Application
import android.net.Uri
import androidx.core.content.FileProvider
import app.guide.GuideType
import java.io.File
import java.io.InputStream

/**
 * Writes a downloaded guide to the external cache, one file per guide type, and returns a content
 * uri other apps can open. The uri comes from the app's ".fileprovider" authority, as for the cycle
 * report.
 */
class GuideSaveService(private val application: Application) {

    fun saveGuide(inputStream: InputStream, guideType: GuideType): Uri {
        val file = File(application.externalCacheDir, "${guideType.name.lowercase()}_guide.pdf")
        // A later download of the same guide overwrites the file.
        inputStream.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return FileProvider.getUriForFile(application, application.packageName + ".fileprovider", file)
    }
}
