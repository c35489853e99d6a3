/*
 * findLink requires two slashes after the trigger. It then walks back with findUrlStart to the
 * leftmost scheme letter and asks LinkChars.findUrlEnd for the last URL index. If either search
 * returns -1, there is no match.
 */
package app.linkify;

/**
 * Finds links that have a scheme followed by "://".
 */
public class UrlLinkFinder implements LinkFinder {

    /**
     * Walks backward from currentPos, never below textLength, over letters, digits and + - .
     * characters. startPos keeps the leftmost letter and colonPos the leftmost digit.
     */
    private int findUrlStart(CharSequence text, int currentPos, int textLength) {
        int startPos = -1;
        int colonPos = -1;
        while (currentPos >= textLength) {
            char nextChar = text.charAt(currentPos);
            if (LinkChars.isAlpha(nextChar)) {
                startPos = currentPos;
            } else if (LinkChars.isDigit(nextChar)) {
                colonPos = currentPos;
            } else if (!isSchemeChar(nextChar)) {
                break;
            }
            currentPos--;
        }
        // the scheme must not start right after a digit
        if (startPos > 0 && startPos - 1 == colonPos) {
            return -1;
        }

        return startPos;
    }

    private static boolean isSchemeChar(char c) {
        return c == '+' || c == '-' || c == '.';
    }

    // beginIndex points at the ':' of "://"
    @Override
    public org.nibor.autolink.LinkSpan findLink(CharSequence text, int beginIndex, int textLength) {
        // At least one character must follow "://"; the trigger character itself is not checked
        // here.
        if (((beginIndex + 3) < text.length())
                && (text.charAt(beginIndex + 1) == '/')
                && (text.charAt(beginIndex + 2) == '/')) {

            int startIdx = findUrlStart(text, beginIndex - 1, textLength);

            if (startIdx == -1) {
                return null;
            }

            int endIdx = LinkChars.findUrlEnd(text, beginIndex + 3);
            if (endIdx == -1) {
                return null;
            }

            // The end bound is exclusive, hence endIdx + 1.
            return new LinkSpan(org.nibor.autolink.LinkType.URL, startIdx, endIdx + 1);
        }
        return null;
    }

}
