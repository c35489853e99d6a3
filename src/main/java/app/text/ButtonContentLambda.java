/*
 * Holds the arguments of one ReminderView.buttonContent call in final fields so the call can be
 * run later as a two-argument function. invoke passes the stored values in constructor order,
 * followed by its own two arguments cast to Composer and Integer, and returns whatever
 * buttonContent returns.
 */
package app.text;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {
    public final AnnotatedString style;

    public final Modifier modifier;

    public final TextStyle colors;

    public final Function1 onClick;

    public final int width;

    public final boolean enabled;

    public final int paddingStart;

    public final int paddingEnd;

    public final Map extras;

    public final ColorProducer shape;

    public final int count;

    public final int index;

    public final int flags;

    /**
     * Each argument lands in the field of the same name, but buttonContent receives them by
     * position, so any change to the parameter order here must match that method.
     */
    public ButtonContentLambda(AnnotatedString style, Modifier modifier, TextStyle colors,
            Function1 onClick, int width, boolean enabled, int paddingStart, int paddingEnd,
            Map extras, ColorProducer shape, AutoSize autoSize, int count, int index,
            int flags) {
        this.style = style;
        this.modifier = modifier;
        this.colors = colors;
        this.onClick = onClick;
        this.width = width;
        this.enabled = enabled;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.extras = extras;
        this.shape = shape;
        this.count = count;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts are not checked at compile time, so an argument of any other type fails with
        // ClassCastException, while null passes through.
        return ReminderView.buttonContent(this.style, this.modifier, this.colors,
                this.onClick, this.width, this.enabled, this.paddingStart,
                this.paddingEnd, this.extras, this.shape, null, this.count,
                this.index, this.flags, (Composer) obj, (Integer) obj2);
    }
}
