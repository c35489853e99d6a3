/*
 * Immutable plain-text span with begin and end offsets and no link type; toString shows both
 * bounds.
 */
package app.linkify;

public class TextSpan implements org.nibor.autolink.Span {
    private final int begin;
    private final int end;

    public TextSpan(int begin, int end) {
        this.begin = begin;
        this.end = end;
    }

    @Override
    public int getBeginIndex() {
        return begin;
    }

    @Override
    public int getEndIndex() {
        return end;
    }

    @Override
    public String toString() {
        return "Span{" +
                "beginIndex=" + begin +
                ", endIndex=" + end +
                '}';
    }
}
