package app.message

// Marker for the message types of this package.
sealed interface Message2
