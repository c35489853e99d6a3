/*
 * Lists a directory's entries that match a glob (default "*"), closing the stream before
 * returning; PathGlobs has no members.
 */
package prileren

import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path

open class PathGlobs: ExtendedPathFilter() {

}

@Throws(IOException::class)
fun Path.listMatching(
    glob: String = "*",
): List<Path> = Files.newDirectoryStream(this, glob).use { it.toList() }
