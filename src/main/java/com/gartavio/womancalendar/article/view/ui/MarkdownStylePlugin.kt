/*
 * Markwon plugin that sets the block margin of rendered markdown to 4 dp, converted to pixels.
 */
package com.gartavio.womancalendar.article.view.ui

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.core.MarkwonTheme
import utils.DimensionUtils

internal class MarkdownStylePlugin : AbstractMarkwonPlugin() {

    override fun configureTheme(builder: MarkwonTheme.Builder) {
        val firstBlockMargin = DimensionUtils.dpToPx(4)
        builder.blockMargin(firstBlockMargin)
    }
}
