package app.di.richtext;

import app.text.span.ItalicSpan;

import spans.SpanContext;
import spans.SpanNode;
import spans.SpanRenderer;

public class LineBreakRendererFactory implements SpanRenderer {

    @Override
    public Object render(SpanContext context, SpanNode node) {
        // Needs no context or node; still a fresh span on each call.
        return new ItalicSpan();
    }
}
