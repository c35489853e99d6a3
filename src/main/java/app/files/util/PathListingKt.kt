/*
 * Lists the entries of a directory whose names match a glob, all entries by default.
 */
package app.files.util

import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path

open class PathListingKt : FileSearchCore(){
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun listMatching(path: Path, glob: String = "*"): List<Path> {
            // use closes the stream even when iteration throws.
            return Files.newDirectoryStream(path, glob).use { it.toList() }
        }
    }
}
