/*
 * Hands Markwon a new BoldSpan for every node it styles; neither the configuration nor the render
 * props affect the result.
 */
package app.di.richtext;

import app.text.span.BoldSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public class ContainerRendererFactory implements SpanFactory {

    @Override
    public Object getSpans(MarkwonConfiguration configuration, RenderProps props) {
        return new BoldSpan();
    }
}
