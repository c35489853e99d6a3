/*
 * Provides the shared base for report templates that draw onto an Android Canvas. Subclasses
 * override draw and use the protected helpers to build paints from a font family, text size and
 * color resource, to read strings and resources through the held context, and to measure and wrap
 * text. wrapText calls measureTextBounds for each candidate line, so the Paint passed in sets the
 * widths.
 */
package app.report.pdf

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.util.CellRect

abstract class TemplateBase(protected val context: Context) {

    protected fun createPaint(fontFamily: String, textSize: Int, colorId: Int): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.typeface = Typeface.create(fontFamily, Typeface.NORMAL)
        paint.textSize = textSize.toFloat()
        paint.color = ContextCompat.getColor(context, colorId)
        return paint
    }

    /**
     * Maps 0–100 percent onto Paint's 0–255 alpha with integer division, e.g. 50 gives 255*50/100
     * = 127.
     */
    protected fun percentToAlpha(percentAlpha: Int): Int {
        return 255 * percentAlpha / 100
    }

    /**
     * Draws the template into [drawableRect] on [canvas]; templates that draw take the space they
     * use off the rect.
     */
    open fun draw(canvas: Canvas, drawableRect: CellRect) {
    }

    protected val resources: Resources
        get() = context.resources


    protected fun getString(@StringRes stringId: Int): String {
        return context.resources.getString(stringId)
    }

    protected fun getFormattedString(@StringRes stringId: Int, arg: Int): String {
        return context.resources.getString(stringId, arg)
    }

    /**
     * Fills a new Rect with the smallest box enclosing the glyphs of the whole string, so width()
     * is a pixel width in the paint's current text size.
     */
    protected fun measureTextBounds(paint: Paint, text: String): Rect {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)

        return bounds
    }

    /**
     * Packs words greedily: each word is added to the current line while its measured width stays
     * within maxWidth, otherwise the line is emitted and the word starts a new one; a word wider
     * than maxWidth still gets a line of its own.
     */
    protected fun wrapText(splittableString: String, textPaint: Paint, maxWidth: Int): ArrayList<String> {
        // Find words from splittableString
        var words = splittableString.split(Regex("\\s"))
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        var wordsExists = false
        // Text with no whitespace is cut at length/2 into two halves joined without a space, e.g.
        // "abcdef" becomes "abc" and "def", giving one line "abcdef" if it fits, else two lines.
        if (words.size > 1) {
            // words exists
            wordsExists = true
        } else {
            //generate forcibly
            val lengthToSplit = splittableString.length / 2

            words = arrayOf("","")
            words[0] = splittableString.substring(0 , lengthToSplit)
            words[1] = splittableString.substring(lengthToSplit)
        }
        val lines = ArrayList<String>()
        var newLine = ""
        for (i in words.indices) {
            var sb = StringBuilder(newLine)
            if ((sb.isNotEmpty()) && wordsExists) {
                sb.append(" ")
            }
            sb.append(words[i])

            val bounds = measureTextBounds(textPaint, sb.toString())

            // Width is checked on the candidate including the new word, so the emitted line never
            // holds the overflowing word.
            if (bounds.width() > maxWidth) {
                lines.add(newLine)
                sb = StringBuilder(words[i])
            }

            newLine = sb.toString()
            // The last word flushes the pending line; for empty input both forced halves are empty
            // and the result is one empty line.
            if (i == words.size - 1) {
                lines.add(newLine)
                newLine = ""
            }
        }

        return lines
    }

    companion object
}
