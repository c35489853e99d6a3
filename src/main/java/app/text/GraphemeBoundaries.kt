package app.text

import androidx.emoji2.text.EmojiCompat
import java.text.BreakIterator

/**
 * Finds the index of the grapheme boundary before `index` in this [String], or returns
 * `ifNotFound` when `index` is not positive.
 */
internal fun String.precedingGraphemeIndex(
	index: Int,
	ifNotFound: Int,
): Int {
	return if (index <= 0) {
		ifNotFound
	} else {
		// Use the loaded emoji compat, or fall back to stepping back one code point.
		val emojiCompat = getLoadedEmojiCompat()
		// Checking the char before index finds an emoji that ends exactly at index.
		val emojiStart = emojiCompat?.getEmojiStart(this, index - 1)
		// A negative start means no emoji covers that char.
		if (emojiStart == null || emojiStart < 0) {
			// Without an emoji this steps back one code point, not a whole grapheme cluster.
			findFollowingBreak(index, ifNotFound)
		} else {
			emojiStart
		}
	}
}

private fun CharSequence.findFollowingBreak(
	index: Int,
	ifNotFound: Int,
): Int = if (index <= 0) {
	ifNotFound
} else {
	Character.offsetByCodePoints(this, index, -1)
}

/**
 * Returns the next grapheme boundary after [index].
 */
internal fun String.followingGraphemeBoundary(index: Int): Int =
	// Use the loaded emoji compat, or fall back to the built in BreakIterator.
	getLoadedEmojiCompat()?.getEmojiEnd(this, index)?.takeIf { it != -1 } ?: BreakIterator
		.getCharacterInstance()
		.let { iterator -> iterator.also { it.setText(this) } }
		.following(index)

/**
 * Returns the previous grapheme boundary before [index].
 */
internal fun String.precedingGraphemeBoundary(index: Int): Int =
	// Use the loaded emoji compat, or fall back to the built in BreakIterator.
	getLoadedEmojiCompat()?.getEmojiStart(this, maxOf(0, index - 1))?.takeIf { it != -1 } ?: BreakIterator
		.getCharacterInstance()
		.let { iterator -> iterator.also { it.setText(this) } }
		.preceding(index)

private fun getLoadedEmojiCompat(): EmojiCompat? {
	// get() is only called after isConfigured(). The instance is returned only once loading
	// succeeded, so callers fall back while loading is pending or has failed.
	return if (EmojiCompat.isConfigured()) {
		val emojiCompat = EmojiCompat.get()
		if (emojiCompat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
			return emojiCompat
		} else {
			null
		}
	} else {
		null
	}
}
