/*
 * Contract each tag enum implements: category, related tags, display string.
 */
package app.tag

interface Tag{
    val category: TagCategory
    val relatedTags: List<Tag>
    val tag: String
}
