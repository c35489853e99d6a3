package app.linkify;

/**
 * Finds a link around a trigger character within text.
 */
public interface LinkFinder {

    /*
     * @param text the text to search for a link
     * @param beginIndex the offset of the trigger character
     * @param textLength the lowest index that may still belong to the link
     * @return the link if one is found and null if nothing is found
     */
    public org.nibor.autolink.LinkSpan findLink(CharSequence text, int beginIndex, int textLength);
}
