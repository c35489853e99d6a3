/*
 * Makes a clickable link whose clicks go to the given LinkResolver with the stored URL, and whose
 * appearance comes from the theme's link style.
 */
package app.text.span;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import io.noties.markwon.LinkResolver;

import io.noties.markwon.core.MarkwonTheme;

public class LinkSpan extends URLSpan {
    private final String url;
    private final LinkResolver clickHandler;
    private final MarkwonTheme style;

    public LinkSpan(MarkwonTheme style, String url, LinkResolver clickHandler) {
        super(url);
        this.style = style;
        this.url = url;
        this.clickHandler = clickHandler;
    }

    @Override
    public void onClick(View widget) {
        // This replaces URLSpan's own click handling, so what opens depends wholly on the
        // resolver.
        clickHandler.resolve(widget, url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so link colour and underline are set only if the theme's link style
        // sets them.
        style.applyLinkStyle(ds);
    }
}
