/*
 * Creates a BackgroundColorSpan from the Markwon configuration's theme on each call. Render props
 * are not read, so every node gets the same styling.
 */
package app.di.richtext;

import app.text.span.BackgroundColorSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public class DividerRendererFactory implements SpanFactory {

    @Override
    public Object getSpans(MarkwonConfiguration configuration, RenderProps props) {
        return new BackgroundColorSpan(configuration.theme());
    }
}
