/*
 * Lets code in entity refer to the app.content story classes by these names; several aliases
 * differ from the class name, so check the target before renaming.
 */
package entity

// The story model stands in app.content; these names join it.
typealias Story = app.content.StoryEntity
typealias ContentStory = app.content.ContentStoryEntity
typealias CycleStory = app.content.NorsaVanEntity
typealias DueDateStory = app.content.DueDateStoryEntity
typealias ConceptionStory = app.content.ConceptionChanceStoryEntity
typealias SexDriveStoryEntity = app.content.SexDriveEntity
typealias StoryPreview = app.content.NoCyclesStoryEntity
typealias ProductivityStory = app.content.ProductivityStory
typealias StoryItem = app.content.ContentItemEntity
