package app.onboarding.flow

import app.onboarding.toolbar.ToolbarConfigProvider

/**
 * A step of the onboarding flow shown by OnboardingFlowView.
 */
interface FlowStep : ToolbarConfigProvider
