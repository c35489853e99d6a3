/*
 * Text view that parses its text as HTML and keeps the links clickable. It draws link text without
 * underline and, if one is set in XML, in a chosen typeface. The constructor reads the typeface
 * attributes, then calls setLink on the XML text. Each setLinkedText overload sets new text and
 * calls setLink again, while a plain setText call leaves the text unprocessed. setLink can also
 * put an icon image span at the end of the text, or at the start in right-to-left layouts.
 */
package com.gartavio.womancalendar.extras;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.styles.StyleableIds;
import androidx.core.text.HtmlCompat;
import app.ui.helpers.DimensionsKt;

public class LinkedTextView extends AppCompatTextView {
    private Typeface typeface;
    /**
     * Icon side in pixels for 20dp, used as the bounds of an icon that reports no intrinsic size.
     */
    private final int iconSize;

    public LinkedTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        iconSize = DimensionsKt.dpToPxInt(20);
        if (attrs != null) {
            readTypefaceAttributes(attrs);
        }
        setLink(null);
    }

    private void readTypefaceAttributes(AttributeSet attrs) {
        Context context = getContext();
        // Index 0 is read as the font family name and index 1 as the style; a typeface is created
        // only when a family is given.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                StyleableIds.attrIds092,
                0, 0
        );

        try {
            String familyName = typedArray.getString(0);
            int style = typedArray.getInt(1, Typeface.NORMAL);
            if (familyName != null) {
                typeface = Typeface.create(familyName, style);
            }
        } finally {
            // Recycled in finally so the array is released even when reading fails.
            typedArray.recycle();
        }
    }

    private void setLink(@Nullable Drawable icon) {
        CharSequence text = getText();
        if (text == null) {
            return;
        }

        // toString drops any spans already on the text, so only links written as HTML anchor
        // markup in the string become URLSpans.
        SpannableStringBuilder spannable = new SpannableStringBuilder(HtmlCompat.fromHtml(text.toString(), 0));
        URLSpan[] currentSpans = spannable.getSpans(0, spannable.length(), URLSpan.class);

        for (final URLSpan span : currentSpans) {
            final int start = spannable.getSpanStart(span);
            final int end = spannable.getSpanEnd(span);
            // The URLSpan stays for LinkMovementMethod to open; this span over the same range sets
            // the typeface and turns the underline off.
            final UnderlineSpan replacementSpan = new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull final TextPaint ds) {
                    super.updateDrawState(ds);
                    if (typeface != null) {
                        ds.setTypeface(typeface);
                    }
                    ds.setUnderlineText(false);
                }
            };

            spannable.setSpan(replacementSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (icon != null) {
            int position;
            if (icon.getIntrinsicWidth() > 0 && icon.getIntrinsicHeight() > 0) {
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            } else {
                icon.setBounds(0, 0, iconSize, iconSize);
            }

            // The icon replaces one added space: in left-to-right text it is appended, so text of
            // length 10 gets the span over 10 to 11; right-to-left text gets it at index 0.
            if (getLayoutDirection() != View.LAYOUT_DIRECTION_RTL) {
                position = spannable.length();
                spannable.append(" ");
            } else {
                position = 0;
                spannable.insert(0, " ");
            }

            ImageSpan imageSpan = new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM);
            spannable.setSpan(imageSpan, position, position + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setLinkedText(int resId) {
        setText(resId);
        setLink(null);
    }

    public void setLinkedText(String text) {
        setText(text);
        setLink(null);
    }

}
