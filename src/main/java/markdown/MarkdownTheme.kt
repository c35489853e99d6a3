/*
 * Holds the heading styles and link color used when rendering markdown.
 */
package markdown

import x1.g0_2
import z2.j3_2

data class MarkdownTheme(
    val h1: j3_2 = j3_2.d.a(),
    val h2: j3_2 = j3_2.d.a(),
    val h3: j3_2 = j3_2.d.a(),
    val link: g0_2 = g0_2.b.b(),
)
