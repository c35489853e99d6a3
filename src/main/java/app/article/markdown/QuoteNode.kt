/*
 * Block node carrying a parsed quote's text and author.
 */
package app.article.markdown

import org.commonmark.node.CustomBlock

class QuoteNode(val text: String, val author: String) : CustomBlock()
