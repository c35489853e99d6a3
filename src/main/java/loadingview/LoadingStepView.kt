package loadingview

import app.toolbar.view.ToolbarResultView

/**
 * The premium onboarding's loading step: it only hands on the step's result.
 */
interface LoadingStepView : ToolbarResultView
