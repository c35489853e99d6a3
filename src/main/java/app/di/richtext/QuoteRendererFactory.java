package app.di.richtext;

import app.text.span.HighlightSpan;

import spans.SpanContext;
import spans.SpanNode;
import spans.SpanRenderer;

public class QuoteRendererFactory implements SpanRenderer {

    @Override
    public Object render(SpanContext context, SpanNode node) {
        // A new span per call from the text context; the node is ignored.
        return new HighlightSpan(context.getTextContext());
    }
}
