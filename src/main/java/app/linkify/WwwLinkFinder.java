/*
 * findLink gets the index of the first w and checks that "ww." follows it. It then requires a
 * boundary before that index, and uses LinkChars.findUrlEnd with a further dot check to find the
 * end.
 */
package app.linkify;

public class WwwLinkFinder implements LinkFinder {

    /**
     * Returns start when it equals the lower limit origin, or when the character before it is
     * neither a dot nor alphanumeric; otherwise -1.
     */
    private static int checkLeadingBoundary(CharSequence s, int start, int origin) {
        return start == origin ||
                isHostChar(s.charAt(start - 1)) ?
                start : -1;
    }


    private static int findWwwEnd(CharSequence s, int b) {
        int lastDotPos = -1;
        int beginIndex = LinkChars.findUrlEnd(s, b);
        if (beginIndex == -1) return -1;
        for (int i = beginIndex; --i > b; ) {
            if (s.charAt(i) == '.') {
                if (i > b) {
                    lastDotPos = i;
                }
            }
        }
        return lastDotPos > -1 ? beginIndex : -1;
    }

    private static boolean isHostChar(char c) {
        return (c != '.') && !LinkChars.isAlnum(c);
    }

    private static boolean startsWithWww(CharSequence text, int start) {
        return text.charAt(start + 1) == 'w'
                && text.charAt(start + 2) == 'w'
                && text.charAt(start + 3) == '.';
    }

    @Override
    public org.nibor.autolink.LinkSpan findLink(CharSequence text, int start, int textLength) {
        int textLen = text.length();
        start += 4;
        if ((start < textLen)
                && startsWithWww(text, start - 4)) {
            int beginIdx = checkLeadingBoundary(text, start - 4, textLength);
            if (beginIdx == -1) {
                return null;
            }

            int endIdx = findWwwEnd(text, start);
            if (endIdx == -1) {
                return null;
            }
            return new LinkSpan(org.nibor.autolink.LinkType.WWW, beginIdx, endIdx + 1);
        }
        return null;
    }
}
