package app.message

// Marker for the message types of this package.
interface Message2
