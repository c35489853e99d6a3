package app.di.richtext;

import app.text.span.IndentMarginSpan;

import spans.SpanContext;
import spans.SpanNode;
import spans.SpanRenderer;

public class ParagraphRendererFactory implements SpanRenderer {

    @Override
    public Object render(SpanContext context, SpanNode node) {
        // A new span on every call, built from the text context; the node is not read.
        return new IndentMarginSpan(context.getTextContext());
    }
}
