package app.di.richtext;

import app.text.span.UnderlineSpan2;

import spans.SpanContext;
import spans.SpanNode;
import spans.SpanRenderer;
import spans.attributes.SpanAttributes;

public class IndentRendererFactory implements SpanRenderer {

    @Override
    public Object render(SpanContext context, SpanNode node) {
        // INDENT is read from this node at render time, so each span carries its own node's value.
        return new UnderlineSpan2(
                context.getTextContext(),
                SpanAttributes.INDENT.get(node)
        );
    }
}
