package app.navigation

/** navigation-compose's navigator for dialog destinations, by its short name. */
typealias n_2 = androidx.navigation.compose.DialogNavigator
