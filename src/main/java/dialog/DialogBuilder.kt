package dialog

/**
 * An alert dialog builder over a context and a theme: AndroidX's AlertDialog.Builder.
 */
typealias DialogBuilder = androidx.appcompat.app.AlertDialog.Builder
