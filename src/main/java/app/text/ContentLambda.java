/*
 * Stores the arguments for ReminderView.content so that call can be replayed as a function of a
 * Composer and an Integer; the stored values go out in constructor order, followed by the two cast
 * invoke arguments.
 */
package app.text;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final String title;

    public final Modifier modifier;

    public final TextStyle textStyle;

    public final Function1 onClick;

    public final int width;

    public final boolean enabled;

    public final int paddingStart;

    public final int paddingEnd;

    public final ColorProducer shape;

    public final int count;

    public final int index;

    /**
     * Fields are plain copies of the arguments and are never reassigned, so every invoke repeats
     * the call with the same values.
     */
    public ContentLambda(String title, Modifier modifier, TextStyle textStyle, Function1 onClick,
            int width, boolean enabled, int paddingStart, int paddingEnd, ColorProducer shape, AutoSize autoSize,
            int count, int index) {
        this.title = title;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.width = width;
        this.enabled = enabled;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.shape = shape;
        this.count = count;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer, or a second that is not an Integer, throws
        // ClassCastException at these casts.
        return ReminderView.content(this.title, this.modifier, this.textStyle,
                this.onClick, this.width, this.enabled, this.paddingStart, this.paddingEnd,
                this.shape, null, this.count, this.index,
                (Composer) obj, (Integer) obj2);
    }
}
