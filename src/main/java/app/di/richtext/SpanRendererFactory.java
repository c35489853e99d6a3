package app.di.richtext;

import app.text.span.LinkSpan;

import spans.SpanContext;
import spans.SpanNode;
import spans.SpanRenderer;
import spans.attributes.SpanAttributes;

public class SpanRendererFactory implements SpanRenderer {

    @Override
    public Object render(SpanContext context, SpanNode node) {
        // Reads the node's LINK_URL and the context's click handler; a new span on every call.
        return new LinkSpan(
                context.getTextContext(),
                SpanAttributes.LINK_URL.get(node),
                context.getClickHandler()
        );
    }
}
