package app.navigation

/** navigation-compose's navigator for composable destinations, by its short name. */
typealias e_2 = androidx.navigation.compose.ComposeNavigator
