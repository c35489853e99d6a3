package app.di.richtext;

import app.text.span.StrikeThroughSpan;

import spans.SpanContext;
import spans.SpanNode;
import spans.SpanRenderer;

public class ListRendererFactory implements SpanRenderer {

    @Override
    public Object render(SpanContext context, SpanNode node) {
        // A new span per call from the text context; the node is not read.
        return new StrikeThroughSpan(context.getTextContext());
    }
}
