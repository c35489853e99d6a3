/*
 * Implements the quote directive as a CommonMark custom block. The factory checks each line, and
 * when a line starts with the directive and has a text: "…" value, it starts a QuoteExtension
 * whose block is a QuoteNode holding that text and author. The block never continues, so each
 * quote spans exactly one line, which is why MarkdownParser joins multi-line directives before
 * parsing.
 */
package app.article.markdown

import org.commonmark.node.Block

import org.commonmark.parser.block.AbstractBlockParser
import org.commonmark.parser.block.AbstractBlockParserFactory
import org.commonmark.parser.block.BlockContinue
import org.commonmark.parser.block.BlockStart
import org.commonmark.parser.block.MatchedBlockParser
import org.commonmark.parser.block.ParserState

class QuoteExtension(text: String, author: String) : AbstractBlockParser() {
    private val node = QuoteNode(text, author)

    override fun getBlock(): Block {
        return this.node
    }

    override fun tryContinue(state: ParserState): BlockContinue? {
        return BlockContinue.none()
    }
    class QuoteBlockParser : AbstractBlockParserFactory() {
        private val textPattern = Regex("text:\\s*\"([^\"]*)\"")
        private val authorPattern = Regex("author:\\s*\"([^\"]*)\"")

        override fun tryStart(
            state: ParserState,
            matchedBlockParser: MatchedBlockParser,
        ): BlockStart? {
            val line = state.line.content.toString().trim()

            if (!line.startsWith("^[quote](")) return BlockStart.none()

            val content = line.substringAfter("^[quote](").substringBeforeLast(")")

            // Without a quoted text value the line is not claimed and parses as ordinary Markdown;
            // a missing author becomes an empty string.
            val text = textPattern.find(content)?.groupValues?.get(1) ?: return BlockStart.none()

            val author = authorPattern.find(content)?.groupValues?.get(1) ?: ""

            return BlockStart
                .of(QuoteExtension(text, author))
                .atIndex(state.index)
        }
    }
}
