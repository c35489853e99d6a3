/*
 * Returns a fresh ItalicSpan on each call, ignoring both the configuration and the per-node render
 * props.
 */
package app.di.richtext;

import app.text.span.ItalicSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public class LineBreakRendererFactory implements SpanFactory {

    @Override
    public Object getSpans(MarkwonConfiguration configuration, RenderProps props) {
        return new ItalicSpan();
    }
}
