package source

/**
 * Where the cycle summary info screen (SelneRoInfoActivity) is opened from.
 */
typealias CycleSummaryInfoSource = events.CycleSummarySource
