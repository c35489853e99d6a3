/*
 * Turns a markdown string into one built value by parsing it with an f_2 parser configured with
 * l_2, then walking the tree with a visitor that appends to a single e_2.b_2 builder. Emphasis,
 * strong emphasis, heading and link handlers wrap their children's output between builder.r and
 * builder.o, so nested spans stay balanced. Line-break handlers and some paragraph and heading
 * ends append newlines. rememberMarkdownString caches both the theme merge and the parse, so only
 * changed inputs cause a new parse.
 */
package markdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import d3.e0_2
import d3.z_2
import k3.j_2
import kn0.a_2
import kn0.c0_2
import kn0.d0_2
import kn0.i_2
import kn0.k_2
import kn0.l_2
import kn0.q_2
import kn0.y_2
import ln0.f_2
import x1.g0_2
import z2.e_2
import z2.f3_2
import z2.j3_2
import z2.s2_2
import z2.s_2
import z2.t_2

@Composable
fun rememberMarkdownString(
    text: String,
    theme: MarkdownTheme = MarkdownTheme(),
    heading1Style: j3_2? = null,
    heading2Style: j3_2? = null,
    heading3Style: j3_2? = null,
    linkColor: g0_2? = null,
    onUrlClick: (url: String) -> Unit = {}
): e_2 {
    // Link clicks reach the latest callback without parsing the text again
    val currentOnUrlClick by rememberUpdatedState(onUrlClick)

    // Keyed on every override, so a new heading style or link color rebuilds the theme, which in
    // turn changes the parse key below.
    val effectiveTheme = remember(theme, heading1Style, heading2Style, heading3Style, linkColor) {
        theme.override(
            h1 = heading1Style,
            h2 = heading2Style,
            h3 = heading3Style,
            link = linkColor,
        )
    }

    // Parses again only when the text or the merged theme changes; for example, a new linkColor
    // causes a new parse, but a new onUrlClick does not.
    return remember(text, effectiveTheme) {
        text.parseMarkdown(effectiveTheme) { url -> currentOnUrlClick(url) }
    }
}

private fun String.parseMarkdown(
    theme: MarkdownTheme,
    onUrlClick: (url: String) -> Unit,
): e_2 {
    val parser = f_2.a()
        .l(setOf(l_2::class.java))
        .j()
    val document = parser.c(this)

    val builder = e_2.b_2()
    document.a(object : a_2() {
        // A newline is appended only when paragraph.f() is non-null, so a paragraph for which it
        // is null adds no trailing newline.
        override fun k(paragraph: y_2) {
            t(paragraph)
            if (paragraph.f() != null)
                builder.i("\n")
        }

        override fun E(emphasis: i_2) {
            builder.r(
                s2_2(
                    fontStyle = z_2.b.a()
                )
            )
            t(emphasis)
            builder.o()
        }

        override fun u(strongEmphasis: c0_2) {
            builder.r(
                s2_2(fontWeight = e0_2.b.f())
            )
            t(strongEmphasis)
            builder.o()
        }

        override fun r(br: kn0.z_2) {
            builder.i("\n")
        }

        override fun e(br: k_2) {
            builder.i("\n")
        }

        override fun a(heading: l_2) {
            // Levels beyond 2 share the third heading style
            val style: j3_2 = when (heading.p()) {
                1 -> theme.h1
                2 -> theme.h2
                else -> theme.h3
            }
            // The Q() result of the chosen style is opened before the heading's children and
            // closed by builder.o after them, and the same f() rule as paragraphs decides the
            // newline.
            builder.r(style.Q())
            t(heading)
            builder.o()
            if (heading.f() != null)
                builder.i("\n")
        }

        override fun q(link: q_2) {
            // A missing destination becomes an empty string, so the span is still emitted with the
            // URI tag and link styling.
            val url = link.o() ?: ""
            builder.q(
                s_2.a_2(
                    tag = "URI",
                    styles = f3_2(
                        spanStyle = s2_2(
                            color = theme.link,
                            textDecoration = j_2.b.d(),
                        ),
                    ),
                    t_2 {
                        // Links without a destination are not clickable
                        if (!cm0.s_2.s0(url))
                            onUrlClick(url)
                    },
                )
            )
            t(link)
            builder.o()
        }

        override fun o(text: d0_2) {
            builder.i(text.o())
        }

    })

    // Each r above is matched by an o, so the style nesting is balanced when s() builds the
    // result.
    return builder.s()
}
