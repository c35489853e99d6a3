/*
 * Custom commonmark block holding a directive's quote text and author for MarkdownParser.
 */
package article.blocks

import org.commonmark.node.CustomBlock

class QuoteNode(val text: String, val author: String) : CustomBlock()
