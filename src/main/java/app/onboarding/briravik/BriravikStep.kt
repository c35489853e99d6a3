package app.onboarding.briravik

import app.onboarding.toolbar.ToolbarConfigProvider

/**
 * A step of the briravik (partner registration) flow shown by StepContractView.
 */
interface BriravikStep : ToolbarConfigProvider
