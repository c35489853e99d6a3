package app.text

/**
 * Appends [codePoint] to this builder and returns the builder.
 */
internal fun StringBuilder.appendCodePoint(codePoint: Int): StringBuilder =
	appendCodePoint(codePoint)
