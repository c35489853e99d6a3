package app.di.richtext;

import app.text.span.BackgroundColorSpan;

import spans.SpanContext;
import spans.SpanNode;
import spans.SpanRenderer;

public class DividerRendererFactory implements SpanRenderer {

    @Override
    public Object render(SpanContext context, SpanNode node) {
        // Each call makes its own span from the text context; node is unused.
        return new BackgroundColorSpan(context.getTextContext());
    }
}
