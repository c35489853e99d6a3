/*
 * A sealed StoryEntity subtype that also carries an InsightType and passes its other four values
 * to StoryEntity unchanged.
 */
package app.content

import app.common.StoryId
import app.feed.InsightType

sealed class TypedContentItem(
	id: StoryId,
	analyticsTag: String,
	unread: Boolean,
	isFree: Boolean,
	type: InsightType
) : StoryEntity(
	id = id,
	analyticsTag = analyticsTag,
	unread = unread,
	isFree = isFree
) {
	val type: InsightType = type
	
}
