/*
 * Captures the many arguments of ReminderView.overlayContent, including annotated text, a font
 * resolver, a selection controller and two callbacks, so the call can run later as a two-argument
 * function. invoke forwards the stored values in constructor order, then the Composer and Integer
 * it receives, and returns the result of overlayContent.
 */
package app.text;

import androidx.compose.foundation.text.modifiers.SelectionController;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OverlayContentLambda implements Function2 {
    public final Modifier modifier;

    public final AnnotatedString style;

    public final Function1 content;

    public final boolean enabled;

    public final Map extras;

    public final TextStyle colors;

    public final int flags;

    public final boolean visible;

    public final int index;

    public final int count;

    public final FontFamily.Resolver textStyle;

    public final SelectionController shape;

    public final ColorProducer border;

    public final Function1 onClick;

    public final int paddingStart;

    public final int paddingEnd;

    public final int spacing;

    /**
     * Values reach overlayContent by position, and several neighbouring parameters share a type
     * (index and count; paddingStart, paddingEnd and spacing), so swapping two of them would still
     * compile yet feed the wrong values.
     */
    public OverlayContentLambda(Modifier modifier, AnnotatedString style, Function1 content,
            boolean enabled, Map extras, TextStyle colors, int flags, boolean visible, int index, int count,
            FontFamily.Resolver textStyle, SelectionController shape, ColorProducer border, Function1 onClick,
            AutoSize autoSize, int paddingStart, int paddingEnd, int spacing) {
        this.modifier = modifier;
        this.style = style;
        this.content = content;
        this.enabled = enabled;
        this.extras = extras;
        this.colors = colors;
        this.flags = flags;
        this.visible = visible;
        this.index = index;
        this.count = count;
        this.textStyle = textStyle;
        this.shape = shape;
        this.border = border;
        this.onClick = onClick;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All fields are final, so repeated invocations reuse identical inputs; only the Composer
        // and Integer can differ between calls.
        return ReminderView.overlayContent(this.modifier, this.style, this.content,
                this.enabled, this.extras, this.colors, this.flags, this.visible,
                this.index, this.count, this.textStyle, this.shape, this.border,
                this.onClick, null, this.paddingStart, this.paddingEnd,
                this.spacing, (Composer) obj, (Integer) obj2);
    }
}
