package text;

public class CharUtils {

    /**
     * Returns the first index at or after start holding ch, or -1; a start at or past the end
     * gives -1.
     */
    public static int indexOf(char ch, CharSequence str, int start) {
        final var len = str.length();
        for (int i=start; i<len; i++) {
            if (str.charAt(i) == ch) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Stops at either '\r' or '\n', so in "\r\n" the index of '\r' is returned.
     */
    public static int indexOfNewline(CharSequence str, int start) {
        final var len = str.length();
        for (int i=start; i<len; i++) {
            final var ch = str.charAt(i);
            if (ch == '\n' || ch == '\r') {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only ' ' is skipped here, so a tab counts as non-space, unlike isAllSpace; an empty sequence
     * gives false.
     */
    public static boolean containsNonSpace(CharSequence t) {
        final var len = t.length();
        final var result = skipForward(' ', t, 0, len);
        return result != len;
    }

    /**
     * An empty sequence counts as all space; tabs count as space.
     */
    public static boolean isAllSpace(CharSequence t) {
        return skipSpacesForward(t, 0, t.length()) == t.length();
    }

    /**
     * A surrogate pair at index is read as one code point, so letters outside the BMP are found.
     */
    public static boolean isLetterAt(CharSequence str, int index) {
        return Character.isLetter(Character.codePointAt(str, index));
    }

    /**
     * True for every Unicode punctuation (P*) and symbol (S*) category, and for the ASCII
     * characters listed below.
     */
    public static boolean isPunctuation(int cp) {
        switch (Character.getType(cp)) {
        case Character.CONNECTOR_PUNCTUATION:
        case Character.DASH_PUNCTUATION:
        case Character.START_PUNCTUATION:
        case Character.END_PUNCTUATION:
        case Character.INITIAL_QUOTE_PUNCTUATION:
        case Character.FINAL_QUOTE_PUNCTUATION:
        case Character.OTHER_PUNCTUATION:
        case Character.MATH_SYMBOL:
        case Character.CURRENCY_SYMBOL:
        case Character.MODIFIER_SYMBOL:
        case Character.OTHER_SYMBOL:
            return true; // Ps, Pe, Pi, Pf, Po, Pd, Pc, Sm, Sc, Sk, So
        }

        switch (cp) {
            case '<':
            case '>':
            case '=':
            case '~':
            case '+':
            case '^':
            case '`':
            case '$':
            case '|':
            return true;
        }

        return false;
    }

    /**
     * An index at or past the end returns false rather than throwing.
     */
    public static boolean isTabOrSpaceAt(CharSequence seq, int indx) {
        if (indx < seq.length()) {
            final char c = seq.charAt(indx);
            return c == '\t' || c == ' ';
        }
        return false;
    }


    /**
     * The five ASCII whitespace characters plus Unicode space separators (Zs) such as U+00A0; line
     * and paragraph separators do not count.
     */
    public static boolean isWhitespace(int cp) {
        switch (cp) {
        case '\n':
        case '\r':
        case '\t':
        case '\f':
        case ' ':
            return true;
        default:
            return Character.getType(cp) == Character.SPACE_SEPARATOR;
        }
    }

    /**
     * Skips <code>ch</code> going forward from <code>startIdx</code>
     * until hits first character other than <code>ch</code> or <code>endIdxExcl</code><br>
     * Doesn't include <code>endIdxExcl</code> char.
     *
     * @return Index of the found character, <code>endIdxExcl</code> if none found.
     */
    public static int skipForward(char ch, CharSequence str, int startIdx, int endIdxExcl) {
        // Example: skipForward('-', "--a", 0, 3) returns 2. If startIdx is not below endIdxExcl,
        // endIdxExcl is returned.
        int idx = startIdx;
        while (idx < endIdxExcl) {
            if (str.charAt(idx) == ch) {
                ++idx;
            } else {
                return idx;
            }
        }
        return endIdxExcl;
    }

    /**
     * Skips <code>ch</code> going backward from <code>startIdx</code>
     * until hits first character other than <code>ch</code> or passes <code>startIdxExcl</code><br>
     * Includes <code>startIdxExcl</code> char.
     *
     * @return Index of the found character, <code>startIdxExcl - 1</code> if none found.
     */
    public static int skipBackward(char ch, CharSequence str, int startIdx, int startIdxExcl) {
        // Example: skipBackward('-', "a--", 2, 0) returns 0; for "---" it returns -1.
        int idx = startIdx;
        while (idx >= startIdxExcl) {
            if (str.charAt(idx) == ch) {
                --idx;
            } else {
                return idx;
            }
        }
        return startIdxExcl - 1;
    }

    /**
     * Skips space characters (' ' and '\t') going forward from <code>startIdx</code>
     * until hits first character other than a space or tab or <code>endIdxExcl</code><br>
     * Doesn't include <code>endIdxExcl</code> char.
     *
     * @return Index of the found character, <code>endIdxExcl</code> if none found.
     */
    public static int skipSpacesForward(CharSequence str, int startIdx, int endIdxExcl) {
        // Example: for " \tx" from 0 to 3 the result is 2.
        int idx = startIdx;
        while (idx < endIdxExcl) {
            switch (str.charAt(idx)) {
            case ' ':
            case '\t':
                ++idx;
                break;
            default:
                return idx;
            }
        }
        return endIdxExcl;
    }

    /**
     * Skips space characters (' ' and '\t') going backward from <code>startIdx</code>
     * until hits first character other than a space or tab or passes <code>startIdxExcl</code><br>
     * Includes <code>startIdxExcl</code> char.
     *
     * @return Index of the found character, <code>startIdxExcl - 1</code> if none found.
     */
    public static int skipSpacesBackward(CharSequence str, int startIdx, int startIdxExcl) {
        // Example: for "x \t" from 2 down to 0 the result is 0.
        int idx = startIdx;
        while (idx >= startIdxExcl) {
            switch (str.charAt(idx)) {
            case ' ':
            case '\t':
                --idx;
                break;
            default:
                return idx;
            }
        }
        return startIdxExcl - 1;
    }

}
