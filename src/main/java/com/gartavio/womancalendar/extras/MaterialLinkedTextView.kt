/*
 * A text view that reads its text as HTML and renders each link with its own style while keeping
 * links clickable. In init it reads an optional text appearance from the XML attributes, sets
 * LinkMovementMethod and converts the initial text. linkify parses the text and swaps every
 * URLSpan for a LinkSpan with the same range and flags. LinkSpan turns off underlining and applies
 * the stored appearance. Both setLinkedText variants set the text first and then run the same
 * conversion.
 */
package com.gartavio.womancalendar.extras

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import app.attrs.AttrIds
import com.google.android.material.textview.MaterialTextView
import androidx.core.text.HtmlCompat

class MaterialLinkedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {

    /**
     * This stays null only when the view is built without attributes; with attributes but no value
     * set, getResourceId returns 0.
     */
    private var textAppearanceRes: Int? = null

    init {
        if (attrs != null) {
            readStyleAttributes(attrs)
        }
        movementMethod = LinkMovementMethod.getInstance()
        applyLinks()
    }

    private fun readStyleAttributes(attributeSet: AttributeSet) {
        context.theme
            .obtainStyledAttributes(
                attributeSet,
                AttrIds.materialLinkedTextView,
                0,
                0
            ).apply {
                try {
                    // Index 0 of AttrIds.materialLinkedTextView; recycle runs in finally even if
                    // reading throws.
                    textAppearanceRes = getResourceId(0, 0)
                } finally {
                    recycle()
                }
            }
    }

    private fun linkify(text: String): Spannable {
        val formatted = HtmlCompat.fromHtml(text, 0)
        val spannableString = SpannableStringBuilder(formatted)

        spannableString.getSpans(0, spannableString.length, URLSpan::class.java).forEach { span ->
            val start = spannableString.getSpanStart(span)
            val end = spannableString.getSpanEnd(span)
            val flags = spannableString.getSpanFlags(span)
            spannableString.removeSpan(span)

            spannableString.setSpan(
                LinkSpan(context, span.url, textAppearanceRes),
                start,
                end,
                flags
            )
        }

        return spannableString
    }

    private fun applyLinks() {
        // The current text is flattened to a plain string and parsed again as HTML, so any spans
        // on the existing text are dropped before conversion.
        text = linkify(text.toString())
    }

    fun setLinkedText(@StringRes linkedRes: Int) {
        setText(linkedRes)
        applyLinks()
    }

    fun setLinkedText(linkedText: String) {
        text = linkedText
        applyLinks()
    }

    private class LinkSpan(
        private val context: Context,
        url: String,
        @StyleRes private val textAppearanceRes: Int?
    ) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false // remove link underline
            // Applied after super so the appearance's colour and size override the default link
            // colour that super set.
            textAppearanceRes?.let {
                TextAppearanceSpan(context, it).updateDrawState(ds)
            }
        }
    }
}
