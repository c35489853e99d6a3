/*
 * Orders tag entities by their creation timestamp, so earlier-created entities sort first.
 */
package app.library

import app.analytics2.TagEntity

class TagNameComparator : Comparator<TagEntity> {
    override fun compare(o1: TagEntity, o2: TagEntity): Int {
        return compareValues(o1.createdAt, o2.createdAt)
    }
}
