package app.cycle.decode2

/**
 * The guidance cards name their topic under this name; the topics are those of GuidanceTopic.
 */
typealias GuidanceCategory = app.ixnenex.GuidanceTopic
