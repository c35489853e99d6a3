/*
 * Immutable link span that pairs a link type with begin and end offsets into the searched text.
 * The link finders return it.
 */
package app.linkify;

/**
 * A link found in text: its type and its bounds.
 */
public class LinkSpan implements org.nibor.autolink.LinkSpan {
    private final org.nibor.autolink.LinkType linkType;
    private final int start;
    /**
     * Exclusive end: the finders pass the last index of the link plus one.
     */
    private final int end;

    public LinkSpan(org.nibor.autolink.LinkType linkType, int start, int end) {
        this.linkType = linkType;
        this.start = start;
        this.end = end;
    }

    @Override
    public int getBeginIndex() {
        return start;
    }

    @Override
    public int getEndIndex() {
        return end;
    }

    @Override
    public org.nibor.autolink.LinkType getType() {
        return linkType;
    }

    @Override
    public String toString() {
        return "Link{" +
                "type=" + getType() +
                ", beginIndex=" + start +
                ", endIndex=" + end +
                '}';
    }
}
