/*
 * Converts Markdown text into a flat list of ArticleBlock values. parse first joins multi-line
 * quote directives onto one line, then runs a CommonMark parser with the quote block factory
 * registered, and maps each top-level node of the resulting document to a block or drops it.
 * Paragraph and list item content becomes Inline items, while headings, bold runs and link labels
 * are flattened to plain text by a recursive extractor. The only state is the parser, built once
 * per instance.
 */
package app.article.markdown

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
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text
import org.commonmark.node.ThematicBreak

import org.commonmark.parser.Parser

class MarkdownParser {
    /**
     * Registering the quote factory turns a line that begins with the quote directive into a
     * QuoteNode instead of a paragraph.
     */
    private val parser: Parser =
        Parser
            .builder()
            .customBlockParserFactory(QuoteExtension.QuoteBlockParser())
            .build()

    /**
     * Reads only the direct children of node, so styling nested inside bold or a link is lost: a
     * link wrapping bold "a" yields a LinkItem whose text is "a".
     */
    private fun parseInlines(node: Node): List<Inline> {
        val result = mutableListOf<Inline>()
        var child = node.firstChild

        while (child != null) {
            when (child) {
                is Text -> {
                    result += Inline.TextItem(child.literal)
                }

                is StrongEmphasis -> {
                    result += Inline.BoldItem(extractText(child))
                }

                is Link -> {
                    result +=
                        Inline.LinkItem(
                            text = extractText(child),
                            url = child.destination,
                        )
                }

                is Code -> {
                    result += Inline.TextItem(child.literal)
                }

                is HardLineBreak, is SoftLineBreak -> {
                    result += Inline.NewLineItem
                }

                else -> {
                    val content = extractText(child)
                    if (content.isNotEmpty()) {
                        result += Inline.TextItem(content)
                    }
                }
            }

            child = child.next
        }

        return result
    }

    /**
     * Each ListItem adds exactly one entry, which keeps the item count. Only the item's first
     * child is read: a Paragraph there gives its inlines, anything else gives an empty entry, and
     * later children such as nested lists are ignored.
     */
    private fun parseListItems(list: Node): List<List<Inline>> {
        val items = mutableListOf<List<Inline>>()
        var child = list.firstChild

        while (child != null) {
            if (child is ListItem) {
                val content = child.firstChild

                items +=
                    if (content is Paragraph) {
                        parseInlines(content)
                    } else {
                        emptyList()
                    }
            }

            child = child.next
        }

        return items
    }

    /**
     * Concatenates the text of all descendants depth-first and turns either kind of line break
     * into "\n"; nodes with neither text nor children add nothing.
     */
    private fun extractText(node: Node): String {
        val text = StringBuilder()
        var child = node.firstChild

        while (child != null) {
            when (child) {
                is Text -> {
                    text.append(child.literal)
                }

                is Code -> {
                    text.append(child.literal)
                }

                is HardLineBreak, is SoftLineBreak -> {
                    text.append("\n")
                }

                else -> {
                    text.append(extractText(child))
                }
            }

            child = child.next
        }

        return text.toString()
    }

    /**
     * Only top-level nodes are visited; kinds that parseBlock does not map, such as fenced code or
     * block quotes, are dropped.
     */
    private fun parseBlocks(document: Document): List<ArticleBlock> {
        val blocks = mutableListOf<ArticleBlock>()
        var node = document.firstChild

        while (node != null) {
            parseBlock(node)?.let { blocks += it }
            node = node.next
        }

        return blocks
    }

    private fun parseBlock(node: Node): ArticleBlock? =
        when (node) {
            is Heading -> {
                ArticleBlock.Heading(
                    style = node.level,
                    text = extractText(node),
                )
            }

            is BulletList -> {
                ArticleBlock.BulletList(parseListItems(node))
            }

            is OrderedList -> {
                ArticleBlock.OrderedList(parseListItems(node))
            }

            is ThematicBreak -> {
                ArticleBlock.Divider
            }

            is QuoteNode -> {
                ArticleBlock.Quote(
                    text = node.text,
                    author = node.author,
                )
            }

            is Paragraph -> {
                parseParagraph(node)
            }

            else -> {
                null
            }
        }

    // A paragraph holding nothing but a single image becomes an image block.
    private fun parseParagraph(paragraph: Paragraph): ArticleBlock {
        // When text surrounds the image or a second node follows it, the image goes through
        // parseInlines instead, which keeps only its alt text.
        val onlyChild = paragraph.firstChild

        if (
            onlyChild is Image &&
            onlyChild.next == null
        ) {
            return ArticleBlock.ArticleImage(onlyChild.destination)
        }

        return ArticleBlock.Paragraph(parseInlines(paragraph))
    }

    // Joins a quote directive spread over several lines into a single line,
    // so the quote block parser can read it at once.
    private fun preprocessQuotes(markdown: String): String {
        val result = StringBuilder()
        val lines = markdown.lines()
        var i = 0
        while (i < lines.size) {
            val line = lines[i]
            val trimmed = line.trim()
            
            // A line "^[quote](" followed by the lines text: "Hi" and ")" becomes ^[quote]( text:
            // "Hi" ), with the trimmed lines joined by single spaces.
            if (trimmed.startsWith("^[quote](")) {
                val quoteBlock = StringBuilder(trimmed)
                if (!trimmed.endsWith(")")) {
                    var currentLine = ""
                    // Stops once an appended line trims to exactly ")" or the input runs out; i is
                    // left on the last consumed line, so the outer i++ moves past it.
                    while (i + 1 < lines.size && currentLine != ")") {
                        currentLine = lines[++i].trim()
                        quoteBlock.append(" ").append(currentLine)
                    }
                }
                result.append(quoteBlock.toString()).append('\n')
            } else {
                // Other lines pass through untouched; every line, the last included, gets a
                // trailing newline.
                result.append(line).append('\n')
            }
            i++
        }
        return result.toString()
    }

    fun parse(markdown: String): List<ArticleBlock> {
        val processed = preprocessQuotes(markdown)
        return parseBlocks(parser.parse(processed) as Document)
    }
}
