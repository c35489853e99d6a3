/*
 * Gives each rendered node a new StrikeThroughSpan built from the configuration theme; per-node
 * props play no part.
 */
package app.di.richtext;

import app.text.span.StrikeThroughSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public class ListRendererFactory implements SpanFactory {

    @Override
    public Object getSpans(MarkwonConfiguration configuration, RenderProps props) {
        return new StrikeThroughSpan(configuration.theme());
    }
}
