/*
 * Checks that MarkdownParser turns article markdown into the expected list of blocks, and how
 * inline markup is split into separate items.
 */
package app.article.markdown

import org.junit.Assert.assertEquals
import org.junit.Test

class MarkdownParserTest {

    @Test
    fun anArticleBecomesHeadingListQuoteImageDividerAndParagraphBlocks() {
        // Blank lines separate the blocks. The two lines starting with "- " have to come back as
        // one BulletList holding one inline list per item.
        val markdown = listOf(
            "# Title",
            "",
            "- first **bold**",
            "- [link](https://example.com/a)",
            "",
            // A quote directive spread over several lines is joined into one quote block.
            "^[quote](",
            "text: \"Be kind\"",
            "author: \"Ann\"",
            ")",
            "",
            "![](https://example.com/pic.png)",
            "",
            "---",
            "",
            "Plain",
            "line",
        ).joinToString("\n")

        val blocks = MarkdownParser().parse(markdown)

        // The bold and link markup is split out of the list items, and the two plain lines at the
        // end form one paragraph joined by a NewLineItem.
        assertEquals(
            listOf(
                ArticleBlock.Heading(style = 1, text = "Title"),
                ArticleBlock.BulletList(
                    listOf(
                        listOf(Inline.TextItem("first "), Inline.BoldItem("bold")),
                        listOf(Inline.LinkItem(text = "link", url = "https://example.com/a")),
                    )
                ),
                ArticleBlock.Quote(text = "Be kind", author = "Ann"),
                ArticleBlock.ArticleImage("https://example.com/pic.png"),
                ArticleBlock.Divider,
                ArticleBlock.Paragraph(listOf(Inline.TextItem("Plain"), Inline.NewLineItem, Inline.TextItem("line"))),
            ),
            blocks
        )
    }

    @Test
    fun inlineCodeKeepsItsText() {
        // The backticks are removed and the code text becomes its own TextItem, so the paragraph
        // has three items and not one merged string.
        assertEquals(
            listOf(ArticleBlock.Paragraph(listOf(Inline.TextItem("Take "), Inline.TextItem("2 mg"), Inline.TextItem(" daily")))),
            MarkdownParser().parse("Take `2 mg` daily")
        )
    }
}
