/*
 * Builds an IndentMarginSpan from the configuration theme on every call, whatever the node's
 * render props hold.
 */
package app.di.richtext;

import app.text.span.IndentMarginSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public class ParagraphRendererFactory implements SpanFactory {

    @Override
    public Object getSpans(MarkwonConfiguration configuration, RenderProps props) {
        return new IndentMarginSpan(configuration.theme());
    }
}
