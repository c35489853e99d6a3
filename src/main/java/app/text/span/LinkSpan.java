package app.text.span;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import spans.SpanClickHandler;

import styling.SpanStyle;

public class LinkSpan extends URLSpan {
    private final String url;
    private final SpanClickHandler clickHandler;
    private final SpanStyle style;

    public LinkSpan(SpanStyle style, String url, SpanClickHandler clickHandler) {
        super(url);
        this.style = style;
        this.url = url;
        this.clickHandler = clickHandler;
    }

    @Override
    public void onClick(View widget) {
        // Clicks go to the handler with the url instead of through URLSpan's own handling.
        clickHandler.onSpanClick(widget, url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // There is no super call, so the default link colour and underline apply only if the style
        // sets them.
        style.applyLink(ds);
    }
}
