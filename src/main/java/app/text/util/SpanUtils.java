package app.text.util;

import android.text.Spanned;

public abstract class SpanUtils {

    /**
     * Checks if a span's end is a specific position
     *
     * @param position       to check
     * @param editableText   to check for a span
     * @param styleCharacter span to check
     * @return True if the span's end is at the specific position
     */

    public static boolean isSpanEndAt(int position, CharSequence editableText, Object styleCharacter) {
        // Text that is not Spanned always yields false. For a span not attached to the text,
        // getSpanEnd returns -1, so a position of -1 matches it.
        return (editableText instanceof Spanned)
                && (((Spanned) editableText).getSpanEnd(styleCharacter) == position);
    }

    /**
     * Checks if a span's start is a specific position
     *
     * @param position       to check
     * @param editableText   to check for a span
     * @param styleCharacter span to check
     * @return True if the span's start is at the specific position
     */

    public static boolean isSpanStartAt(int position, CharSequence editableText, Object styleCharacter) {
        // Follows the same rules as isSpanEndAt, but compares the span's start.
        return (editableText instanceof Spanned)
                && (((Spanned) editableText).getSpanStart(styleCharacter) == position);
    }
}
