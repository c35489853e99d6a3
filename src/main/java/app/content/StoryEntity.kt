/*
 * Sealed, serializable base of stories; isUnread reads through to whichever unread a subclass
 * overrides.
 */
package app.content

import app.common.StoryId
import java.io.Serializable

sealed class StoryEntity(
    open val id: StoryId,
    open val analyticsTag: String,
    open val unread: Boolean,
    open val isFree: Boolean,
) : Serializable {
    val isUnread: Boolean get() = unread
}
