/*
 * Turns Markdown text into a flat list of Block values. parse first rewrites multi-line quote
 * directives onto one line, then runs a commonmark parser extended with the quote block factory,
 * then maps each top-level node through convertBlock. Paragraphs and list items become Inline runs
 * through collectInlines, while headings, link labels and unlisted inline nodes are flattened to
 * plain strings by collectText.
 */
package article.blocks

import org.commonmark.node.BulletList
import org.commonmark.node.Code
import org.commonmark.node.Document
import org.commonmark.node.HardLineBreak
import org.commonmark.node.Heading
import org.commonmark.node.Image
import org.commonmark.node.Link
import org.commonmark.node.ListItem
import org.commonmark.node.Node
import org.commonmark.node.OrderedList
import org.commonmark.node.Paragraph
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.Text
import org.commonmark.node.ThematicBreak
import org.commonmark.parser.Parser

class MarkdownParser {

    /**
     * Built once per MarkdownParser and reused by every parse call.
     */
    private val parser = Parser.builder()
        .customBlockParserFactory(QuoteBlockParser.Factory())
        .extensions(listOf(fn0.a_2.c()))
        .build()

    private fun collectInlines(node: Node): List<Inline> {
        val result = mutableListOf<Inline>()
        var child = node.firstChild

        // Only direct children are walked; emphasis and other unlisted inline nodes reach the
        // fallback and keep just their text, losing formatting.
        while (child != null) {
            when (child) {
                is Text -> result.add(Inline.Text(child.literal))
                is Code -> result.add(Inline.Code(child.literal))
                is Link -> result.add(
                    Inline.Link(
                        text = collectText(child),
                        destination = child.destination
                    )
                )

                is SoftLineBreak, is HardLineBreak -> result.add(Inline.LineBreak)

                else -> {
                    val fallback = collectText(child)
                    // A node whose subtree holds no Text or line break yields an empty string and
                    // is left out instead of becoming an empty Text.
                    if (fallback.isNotEmpty()) {
                        result.add(Inline.Text(fallback))
                    }
                }
            }
            child = child.next
        }
        return result
    }

    private fun collectListItems(list: Node): List<List<Inline>> {
        val items = mutableListOf<List<Inline>>()
        var child = list.firstChild

        while (child != null) {
            // Only ListItem children count, and only a leading Paragraph in each is read, so
            // nested lists and later paragraphs inside an item are ignored.
            if (child is ListItem) {
                val first = child.firstChild
                // An item without a leading paragraph still adds an empty list, so item positions
                // stay aligned with the Markdown list.
                items.add(
                    if (first is Paragraph) collectInlines(first)
                    else emptyList()
                )
            }
            child = child.next
        }
        return items
    }

    private fun collectText(node: Node): String {
        val sb = StringBuilder()
        var child = node.firstChild

        while (child != null) {
            // Only Text literals and line breaks add characters; any other node adds just what its
            // descendants add, so a childless node such as an inline Code adds nothing.
            when (child) {
                is Text ->
                    sb.append(child.literal)

                is SoftLineBreak, is HardLineBreak ->
                    sb.append("\n")

                else ->
                    sb.append(collectText(child))
            }
            child = child.next
        }

        return sb.toString()
    }

    private fun collectBlocks(document: Document): List<Block> {
        val blocks = mutableListOf<Block>()
        var child = document.firstChild

        while (child != null) {
            // Only top-level nodes are visited; kinds convertBlock does not map, such as fenced
            // code or block quotes, return null and are dropped.
            convertBlock(child)?.let(blocks::add)
            child = child.next
        }

        return blocks
    }

    /**
     * Heading level, 1 to 6 in CommonMark, is kept as style, and the heading text is flattened, so
     * links and formatting inside it are lost.
     */
    private fun convertBlock(node: Node): Block? = when (node) {
        is Heading -> Block.Heading(
            style = node.level,
            text = collectText(node)
        )
        is BulletList -> Block.BulletList(collectListItems(node))
        is OrderedList -> Block.OrderedList(collectListItems(node))
        is QuoteNode -> Block.Quote(
            text = node.text,
            author = node.author
        )

        is ThematicBreak -> Block.Divider

        is Paragraph -> {
            convertParagraph(node)
        }

        else -> null
    }

    // A paragraph holding nothing but an image becomes a standalone article image.
    private fun convertParagraph(paragraph: Paragraph): Block {
        val firstChild = paragraph.firstChild
        // For a paragraph that is just ![alt](pic.png) the image is the only child, giving
        // ArticleImage("pic.png"); any text before or after keeps it a Paragraph.
        if (firstChild is Image && firstChild.next == null) {
            return Block.ArticleImage(firstChild.destination)
        }
        return Block.Paragraph(collectInlines(paragraph))
    }

    // Joins quote directives spread over several lines into a single line,
    // so the quote block parser can read them.
    private fun preprocessQuotes(markdown: String): String {
        val lines = markdown.lines()
        val result = StringBuilder()
        var i = 0
        while (i < lines.size) {
            val line = lines[i]
            val trimmed = line.trim()
            // Quote lines are matched and written back trimmed, while every other line keeps its
            // original indentation.
            if (trimmed.startsWith("^[quote](")) {
                val builder = StringBuilder(trimmed)
                // A directive already closed on its first line passes through unchanged apart from
                // trimming.
                if (!builder.endsWith(")")) {
                    var line = ""
                    do {
                        i++
                        if (i >= lines.size)
                            break
                        line = lines[i].trim()
                        builder.append(" ").append(line)
                    } while (line != ")")
                }
                result.append(builder.toString())
                result.append('\n')
            } else {
                result.append(line)
                result.append('\n')
            }
            // After a join, i points at the closing line, so this step moves past it.
            i++
        }
        return result.toString()
    }

    fun parse(markdown: String): List<Block> {
        // Preprocessing must come first because the quote factory sees one line at a time and a
        // quote block never continues past its first line.
        val preparedMarkdown = preprocessQuotes(markdown)
        val document = parser.parse(preparedMarkdown) as Document
        return collectBlocks(document)
    }
}
