/*
 * Chooses a list-item span from Markwon render props: a circle bullet sized by nesting level for
 * bullet lists, and a numbered text label otherwise.
 */
package app.di.richtext;

import app.text.span.CircleBulletSpan;
import app.text.span.TextLabelSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.core.CoreProps;

public class BulletRendererFactory implements SpanFactory {

    @Override
    public Object getSpans(MarkwonConfiguration configuration, RenderProps props) {
        if (CoreProps.ListItemType.BULLET == CoreProps.LIST_ITEM_TYPE.get(props)) {
            return new CircleBulletSpan(
                    configuration.theme(),
                    CoreProps.BULLET_LIST_ITEM_LEVEL.require(props)
            );
        } else {
            // Every non-bullet item lands here and must carry an ordered number, or require
            // throws. Number 3 gives the label "3." followed by a no-break space.
            String label = CoreProps.ORDERED_LIST_ITEM_NUMBER.require(props) + "." + '\u00A0';
            return new TextLabelSpan(configuration.theme(), label);
        }
    }
}
