@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

/** navigation-compose's navigator for nested graphs, by its short name (internal to the library). */
internal typealias d_2 = androidx.navigation.compose.ComposeNavGraphNavigator
