package app.dialog.result

import app.onboarding.toolbar.ToolbarConfigProvider

/**
 * A step that app.dialog.DialogView shows; like every onboarding step it gives its toolbar setup.
 */
interface DialogResult : ToolbarConfigProvider
