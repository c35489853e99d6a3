package app.di.richtext;

import app.text.span.BoldSpan;

import spans.SpanContext;
import spans.SpanNode;
import spans.SpanRenderer;

public class ContainerRendererFactory implements SpanRenderer {

    @Override
    public Object render(SpanContext context, SpanNode node) {
        // No context needed; a new span on each call.
        return new BoldSpan();
    }
}
