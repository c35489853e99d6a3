package app.linkify;

/**
 * Finds an email address around the '@' at beginIndex. The span ends one past the last domain
 * character, and the backward scan never goes below textLength.
 */
public class EmailLinkFinder implements LinkFinder {

    private final boolean requireDot;

    public EmailLinkFinder(boolean requireDot) {
        this.requireDot = requireDot;
    }

    @Override
    public org.nibor.autolink.LinkSpan findLink(CharSequence text, int beginIndex, int textLength) {

        int atIndex = beginIndex;

        int startPos = scanBackward(text, atIndex - 1, textLength);
        if (startPos == -1) {
            return null;
        }

        int endPos = scanForward(text, atIndex + 1);
        if (endPos == -1) {
            return null;
        }

        // End index is exclusive, so it is one past the last accepted character.
        org.nibor.autolink.LinkSpan linkSpec = new LinkSpan(org.nibor.autolink.LinkType.EMAIL, startPos, endPos + 1);
        return linkSpec;
    }

    // Start from @ and scan backward looking for valid leading email characters
    private int scanBackward(CharSequence text, int atIndex, int textLength) {
        int curPos = atIndex;

        // a dot may neither directly precede the @ nor follow another dot
        boolean sawPeriod = true;

        int validPos = -1;
        // textLength is the lowest index scanned, inclusive, so the local part never reaches
        // before it.
        while (curPos >= textLength) {
            char curChar = text.charAt(curPos);

            if (isEmailChar(curChar)) {
                validPos = curPos;
                sawPeriod = false;
            } else if (curChar == '.' && !sawPeriod) {
                sawPeriod = true;
            } else {
                break;
            }
            curPos--;
        }

        return validPos;
    }

    // Start from @ and scan forward looking for valid trailing email characters;
    // every label of the domain part must start and end with an alphanumeric char
    private int scanForward(CharSequence text, int atIndex) {
        int curPos = atIndex;

        boolean lastWasDot = true;   // the @ starts a label just like a dot does
        boolean lastWasAlnum = false;
        // Only the first dot is kept. With requireDot, "a@b." gives firstPeriodPos 3 and validPos
        // 2, so no link.
        int firstPeriodPos = -1;
        int validPos = -1;

        while (curPos < text.length()) {
            char curChar = text.charAt(curPos);

            if (lastWasDot) {   // a label must start with an alphanumeric char
                if (isAlphanumeric(curChar)) {
                    // validPos only ever lands on alphanumeric characters, so a trailing '-' or
                    // '.' is never part of the link.
                    validPos = curPos;
                    lastWasAlnum = true;
                    lastWasDot = false;
                } else {
                    break;
                }
            } else if (curChar == '.') {
                if (!lastWasAlnum) {
                    // a label must not end with '-'
                    break;
                }
                if (firstPeriodPos == -1) {
                    firstPeriodPos = curPos;
                }
                lastWasDot = true;
            } else if (curChar == '-') {
                // Hyphens are allowed inside a label but do not move validPos.
                lastWasAlnum = false;
            } else {
                if (isAlphanumeric(curChar)) {
                    validPos = curPos;
                    lastWasAlnum = true;
                } else {
                    break;
                }
            }
            curPos += 1;
        }

        // When a dot is required, it has to come before the last valid char
        return (!requireDot || (firstPeriodPos != -1 && firstPeriodPos <= validPos)) ? validPos : -1;
    }

    private boolean isAlphanumeric(char c) {
        // Characters accepted by LinkChars.isNonAscii count as alphanumeric in both the local and
        // the domain part.
        return LinkChars.isAlnum(c) || LinkChars.isNonAscii(c);
    }

    // Characters that are allowed in the local part of an email address
    private boolean isEmailChar(char c) {
        // '.' is absent here on purpose: scanBackward handles dots itself to reject doubled dots
        // and a dot before the '@'.
        switch (c) {
            case '-':
            case '!':
            case '/':
            case '=':
            case '?':
            case '*':
            case '+':

            case '#':
            case '$':
            case '%':
            case '&':
            case '\'':

            case '^':
            case '_':
            case '`':

            case '{':
            case '|':
            case '}':
            case '~':
                return true;
            default:
                return isAlphanumeric(c);
        }
    }
}
