/*
 * Contract every tag enum implements: category, child tag list, string key.
 */
package app.analytics2

interface Tag {
    val category: TagCategory
    val childTags: List<Tag>
    val tag: String
}
