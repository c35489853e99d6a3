/*
 * Keeps text in a StringBuilder and spans as entries on a deque used as a stack, and joins them
 * only in build(), which returns a SpannableCopy. The newest entry sits at the deque head, so
 * build() applies entries newest first, while getSpansInRange returns them in push order.
 * Appending a Spanned pushes its spans shifted by the current length, and a SpannableCopy is read
 * back in reverse index order.
 */
package spans;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

/**
 * Builds text with spans. Stores copy of appended text in underlying buffer as well as a span
 * entry for each span. {@link #build()} will create a copy of the buffer and a span corresponding
 * to each span entry.
 */
public class SpanBuilder implements Appendable, CharSequence {
    /**
     * The head is the most recently pushed entry; 8 is only an initial capacity.
     */
    private final Deque<SpanEntry> spanStack = new ArrayDeque<>(8);

    private final StringBuilder text;

    public SpanBuilder() {
        this("");
    }

    public SpanBuilder(CharSequence text) {
        this.text = new StringBuilder(text);

        copySpans(0, text);
    }

    /**
     * Pushes each span of a Spanned input with its start and end moved by offset and its flags
     * kept; any other CharSequence adds no entries. For example, appending a Spanned with a span
     * on [1,3) to a builder of length 5 pushes an entry for [6,8).
     */
    private void copySpans(final int offset, final CharSequence charSequence) {
        if (charSequence instanceof Spanned) {
            final Spanned spanned = (Spanned) charSequence;
            final boolean isCopy = spanned instanceof SpannableCopy;
            final Object[] spans = spanned.getSpans(
                    0, spanned.length(), Object.class
            );
            final int length = spans != null ? spans.length : 0;

            if (length > 0) {
                // a built copy holds its spans in reverse order of pushing
                if (isCopy) {
                    for (int index = length - 1; index >= 0; index--) {
                        final Object span = spans[index];

                        pushSpan(
                                span,
                                spanned.getSpanStart(span) + offset,
                                spanned.getSpanEnd(span) + offset,
                                spanned.getSpanFlags(span)
                        );
                    }
                } else {
                    for (int index = 0; index < length; index++) {
                        final Object span = spans[index];

                        pushSpan(
                                span,
                                spanned.getSpanStart(span) + offset,
                                spanned.getSpanEnd(span) + offset,
                                spanned.getSpanFlags(span)
                        );
                    }
                }
            }
        }
    }

    /**
     * @return {@code true} if the range [ start, end ) is within the bounds of 0 and {@code
     *     bufferLength}
     */
    static boolean isValidRange(final int bufferLength, final int start, final int end) {
        // Empty ranges fail because end must exceed start: (10, 4, 4) gives false and (10, 0, 10)
        // gives true.
        return end > start && start >= 0 && end <= bufferLength;
    }

    /**
     * Silently ignores a null span or a range that is invalid against the current length; spans
     * added this way always get SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public static void setSpan(final SpanBuilder spanB, final Object span, final int start,
                               final int end) {
        if (span != null && isValidRange(spanB.length(), start, end)) {
            setSpanRecursive(spanB, span, start, end);
        }
    }

    /**
     * Arrays are flattened depth first, so {a, {b, c}} pushes a, b, then c, all on the same range;
     * null elements are skipped.
     */
    private static void setSpanRecursive(final SpanBuilder spanB, final Object span,
                                         final int start, final int end) {
        if (span != null) {
            if (span.getClass().isArray()) {
                for (final Object subSpan : (Object[]) span) {
                    setSpanRecursive(spanB, subSpan, start, end);
                }
            } else {
                spanB.pushSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    @Override
    public SpanBuilder append(final char c) {
        text.append(c);
        return this;
    }

    @Override
    public SpanBuilder append(final CharSequence charSequence) {
        // Spans are copied before the text is appended, so that length() still gives the old
        // length, which is the offset of the new text.
        copySpans(length(), charSequence);

        text.append(charSequence);

        return this;
    }

    @Override
    public SpanBuilder append(final CharSequence charSequence, final int start, final int end) {
        // Taking the subsequence first means only the spans it carries are copied, relative to the
        // piece, and the offset then places them after the current text.
        final CharSequence copy = charSequence.subSequence(start, end);

        copySpans(length(), copy);

        text.append(copy);

        return this;
    }

    @Override
    public char charAt(final int index) {
        return text.charAt(index);
    }

    public SpanBuilder appendText(final String str) {
        text.append(str);
        return this;
    }

    /**
     * Returns the entries that overlap [start, end), in push order, as an unmodifiable list; an
     * invalid range gives an empty list. The full range skips the overlap test and just reverses a
     * copy of the whole stack.
     */
    public List<SpanEntry> getSpansInRange(final int start, final int end) {
        final int bufferLength = length();

        if (!isValidRange(bufferLength, start, end)) {
            return Collections.emptyList();
        } else if (start == 0 && bufferLength == end) {
            final List<SpanEntry> spans = new ArrayList<>(spanStack);

            Collections.reverse(spans);

            return Collections.unmodifiableList(spans);
        } else {
            final List<SpanEntry> spans = new ArrayList<>(0);

            for (final Iterator<SpanEntry> iterator = spanStack.descendingIterator(); iterator
                    .hasNext(); ) {
                final SpanEntry spanEntry = iterator.next();
                // With range [2,5): an entry [0,3) matches by its end, [4,9) by its start and
                // [0,10) by covering the range, while [5,8) is left out because it starts at end.
                final boolean startInRange =
                        spanEntry.start >= start && spanEntry.start < end;
                final boolean endInRange =
                        spanEntry.end <= end && spanEntry.end > start;
                final boolean coversRange =
                        spanEntry.start < start && spanEntry.end > end;

                if (startInRange || endInRange || coversRange) {
                    spans.add(spanEntry);
                }
            }

            return Collections.unmodifiableList(spans);
        }
    }

    public char lastChar() {
        // Throws IndexOutOfBoundsException on an empty builder, because the index is then -1.
        return text.charAt(length() - 1);
    }

    /**
     * Stores the entry without checking its range against the text; bounds are only checked when
     * build() hands the entry to SpannableStringBuilder.setSpan.
     */
    public SpanBuilder pushSpan(final Object object, final int start, final int end, final int
            flags) {
        spanStack.push(new SpanEntry(object, start, end, flags));
        return this;
    }

    public SpannableStringBuilder build() {
        // The text is copied into the result, so later appends to this builder do not change an
        // SpannableStringBuilder already returned.
        final SpannableStringBuilder ssb = new SpannableCopy(text);

        for (final SpanEntry spanEntry : spanStack) {
            ssb.setSpan(spanEntry.span, spanEntry.start, spanEntry.end, spanEntry.flags);
        }

        return ssb;
    }


    @Override
    public int length() {
        return text.length();
    }

    @Override
    public CharSequence subSequence(final int start, final int end) {
        final List<SpanEntry> spans = getSpansInRange(start, end);

        if (spans.isEmpty()) {
            return text.subSequence(start, end);
        } else {
            final SpannableStringBuilder ssb = new SpannableStringBuilder(text
                    .subSequence(start, end));
            final int length = ssb.length();

            for (final SpanEntry spanEntry : spans) {
                // Entries are shifted into the window and clipped to it: for subSequence(2,5),
                // [0,3) becomes [0,1) and [0,10) becomes [0,3).
                final int newStart = Math.max(0, spanEntry.start - start);
                final int newEnd = Math.min(length, spanEntry.end - start);

                ssb.setSpan(spanEntry.span, newStart, newEnd, spanEntry.flags);
            }

            return ssb;
        }
    }

    @Override
    public String toString() {
        return text.toString();
    }

    // allows copies of this builder to be uniquely identified
    static class SpannableCopy extends SpannableStringBuilder {
        SpannableCopy(final CharSequence text) {
            super(text);
        }
    }

    /**
     * Used to associate spans with a portion of a {@linkplain #start string}.
     */
    public static class SpanEntry {
        /**
         * The span.
         */
        public final Object span;
        /**
         * The {@linkplain Spanned#SPAN_PRIORITY priority} and/or type.
         */
        public final int flags;
        /**
         * The inclusive start of text.
         */
        public int start;
        /**
         * The exclusive end of text.
         */
        public int end;

        SpanEntry(final Object span, final int start, final int end, final int flags) {
            this.span = span;
            this.start = start;
            this.end = end;
            this.flags = flags;
        }
    }
}
