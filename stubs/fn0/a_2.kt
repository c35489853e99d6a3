// Stand-in for the Markdown parser extension that MarkdownParser hands to its builder by short name; it adds no syntax.
package fn0

import org.commonmark.Extension

class a_2 private constructor() : Extension {
    companion object {
        @JvmStatic
        fun c(): Extension = a_2()
    }
}
