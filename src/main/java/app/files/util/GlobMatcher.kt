/*
 * Final, empty subclass of PathListingKt that adds no members of its own.
 */
package app.files.util

class GlobMatcher : PathListingKt()
