/*
 * Turns the inline style attribute of HTML span tags into a text colour while Markwon renders
 * HTML. The style string is split into CSS declarations by Markwon's inline style parser, and a
 * color declaration becomes a ForegroundColorSpan. A span with no style, an empty style or no
 * color declaration gets no span, because getSpans returns null.
 */
package story.content

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import io.noties.markwon.MarkwonConfiguration as Configuration
import io.noties.markwon.RenderProps
import io.noties.markwon.html.CssInlineStyleParser as CssParser
import io.noties.markwon.html.HtmlTag as Tag
import io.noties.markwon.html.tag.SimpleTagHandler as TagHandler

class ColorStyleTagHandler: TagHandler() {

    private val cssParser: CssParser = CssParser.create()

    override fun supportedTags(): Collection<String> {
        return listOf("span")
    }

    override fun getSpans(configuration: Configuration, renderProps: RenderProps, tag: Tag): Any? {
        val styleAttr = tag.attributes()["style"]
        if (styleAttr != null && styleAttr.isNotEmpty()) {
            val expressions = cssParser.parse(styleAttr)
            for (expression in expressions) {
                // Only the first color declaration counts. The loop returns on it whether or not
                // it parses, so a later color key is never reached.
                if (expression.key() == "color") {
                    val value = expression.value()
                    // Colour values Color.parseColor does not recognise are ignored.
                    val parseColor = try {
                        Color.parseColor(value)
                    } catch (e: IllegalArgumentException) {
                        return null
                    }
                    return ForegroundColorSpan(parseColor)
                }
            }
        }
        return null
    }
}
