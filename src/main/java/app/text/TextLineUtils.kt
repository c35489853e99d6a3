/*
 * Finds the line around an index by scanning both ways for '\n'; neither bound includes the
 * newline.
 */
package app.text

import androidx.compose.ui.text.TextRange

internal fun CharSequence.lineEnd(startIndex: Int): Int {
    var index = startIndex
    while (index < this.length) {
        if (this[index] == '\n') {
            return index
        }
        index += 1
    }
    return this.length
}

internal fun CharSequence.lineStart(startIndex: Int): Int {
    var index = startIndex
    while (index > 0) {
        if (this[index - 1] == '\n') {
            return index
        }
        index -= 1
    }
    return 0
}

/**
 * In "ab\ncd", index 3 gives 3..5; index 2, the newline itself, gives 0..2.
 */
internal fun CharSequence.lineRange(index: Int) = TextRange(lineStart(index), lineEnd(index))
