package app.onboarding.state

import app.onboarding.toolbar.ToolbarConfigProvider

/**
 * A step of the onboarding flow that ends on a story (app.story4.StoryView shows its steps).
 */
interface StepState : ToolbarConfigProvider
