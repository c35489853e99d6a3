package extensions

/** The list-edge spacing decoration that the app already has: left/top before the first item, right/bottom after the last. */
typealias SpaceItemDecoration = app.util.ItemEdgeDecoration
