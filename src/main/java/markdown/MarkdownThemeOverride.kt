package markdown

import x1.g0_2
import z2.j3_2

// Replaces only the values that are given, keeping the rest of the theme
fun MarkdownTheme.override(
    h1: j3_2?,
    h2: j3_2?,
    h3: j3_2?,
    link: g0_2?,
): MarkdownTheme {
    // All-null arguments return an equal theme, so remembered keys stay unchanged.
    return copy(
        h1 = h1 ?: this.h1,
        h2 = h2 ?: this.h2,
        h3 = h3 ?: this.h3,
        link = link ?: this.link,
    )
}
