/*
 * Declares a final PathGlobs subclass with no members of its own.
 */
package prileren

class DirectoryGlobs: PathGlobs()
