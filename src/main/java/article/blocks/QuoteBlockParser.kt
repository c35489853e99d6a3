/*
 * Recognises one-line quote directives during commonmark parsing and turns each into a QuoteNode.
 * The Factory checks each candidate line, pulls the quoted text and author out with regexes, and
 * starts a QuoteBlockParser that only carries the ready node and ends after that line.
 */
package article.blocks

import org.commonmark.node.Block
import org.commonmark.parser.block.AbstractBlockParser
import org.commonmark.parser.block.AbstractBlockParserFactory
import org.commonmark.parser.block.BlockContinue
import org.commonmark.parser.block.BlockStart
import org.commonmark.parser.block.MatchedBlockParser
import org.commonmark.parser.block.ParserState

class QuoteBlockParser(text: String, author: String) : AbstractBlockParser() {
    private val quoteNode = QuoteNode(text, author)

    override fun getBlock(): Block = quoteNode

    // A quote directive always occupies a single line.
    override fun tryContinue(state: ParserState): BlockContinue? {
        return BlockContinue.none()
    }

    // Starts a quote block for lines of the form ^[quote](text: "...", author: "...").
    class Factory : AbstractBlockParserFactory() {

        /**
         * Captures stop at the first double quote, so values cannot themselves contain one.
         */
        private val textPattern = """text:\s*"([^"]*)"""".toRegex()
        private val authorPattern = """author:\s*"([^"]*)"""".toRegex()

        override fun tryStart(
            state: ParserState,
            matchedBlockParser: MatchedBlockParser
        ): BlockStart? {
            val line = state.line.content.toString().trim()
            if (!line.startsWith("^[quote](")) return BlockStart.none()

            // Everything from the last ")" on is cut, so ^[quote](text: "Hi", author: "B") leaves
            // text: "Hi", author: "B" and yields Hi and B.
            val argsContent = line.removePrefix("^[quote](")
                .substringBeforeLast(")")

            // Without a text argument the line is left to the other block parsers; a missing
            // author becomes an empty string.
            val text = textPattern.find(argsContent)?.groupValues?.get(1)
                ?: return BlockStart.none()
            val author = authorPattern.find(argsContent)?.groupValues?.get(1) ?: ""

            return BlockStart.of(QuoteBlockParser(text, author))
                .atIndex(state.index)
        }
    }
}
