/*
 * Open, empty base class at the root of the file search hierarchy.
 */
package app.files.util

open class FileSearchBase
