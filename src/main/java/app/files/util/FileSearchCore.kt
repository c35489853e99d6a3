/*
 * Open, empty subclass of FileSearchBase, which PathListingKt extends in turn.
 */
package app.files.util

open class FileSearchCore : FileSearchBase()
