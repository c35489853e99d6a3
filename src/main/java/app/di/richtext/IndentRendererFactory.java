package app.di.richtext;

import app.text.span.UnderlineSpan2;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.core.CoreProps;

public class IndentRendererFactory implements SpanFactory {

    @Override
    public Object getSpans(MarkwonConfiguration configuration, RenderProps props) {
        // HEADING_LEVEL is read from these props at render time, so each span carries its own node's value.
        return new UnderlineSpan2(
                configuration.theme(),
                CoreProps.HEADING_LEVEL.require(props)
        );
    }
}
