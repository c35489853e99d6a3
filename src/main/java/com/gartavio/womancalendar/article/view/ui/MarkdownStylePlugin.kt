package com.gartavio.womancalendar.article.view.ui

import c10.c_2
import util.DimensionConverter

internal class MarkdownStylePlugin : b10.a_2() {

    override fun h(builder: c_2.a_2) {
        // The margin is given as 4 dp; at a screen density of 2.0 that would be 8 px.
        val firstBlockMargin = DimensionConverter.dpToPx(4)
        builder.B(firstBlockMargin)
    }
}
