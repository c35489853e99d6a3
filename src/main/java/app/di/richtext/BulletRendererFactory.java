package app.di.richtext;

import app.text.span.CircleBulletSpan;
import app.text.span.TextLabelSpan;

import spans.SpanContext;
import spans.SpanNode;
import spans.SpanRenderer;
import spans.attributes.SpanAttributes;

public class BulletRendererFactory implements SpanRenderer {

    @Override
    public Object render(SpanContext context, SpanNode node) {
        // Only BULLET gets a circle; any other list type, or none at all, takes the numbered
        // branch.
        if (SpanAttributes.ListType.BULLET == SpanAttributes.LIST_TYPE.get(node)) {
            return new CircleBulletSpan(
                    context.getTextContext(),
                    SpanAttributes.BULLET_LEVEL.get(node)
            );
        } else {
            // Number 3 gives "3." plus a non-breaking space, which keeps the label attached to the
            // item text when lines wrap.
            String label = SpanAttributes.LIST_NUMBER.get(node) + "." + '\u00A0';
            return new TextLabelSpan(context.getTextContext(), label);
        }
    }
}
