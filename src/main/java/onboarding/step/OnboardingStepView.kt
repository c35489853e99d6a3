/*
 * This is a marker view type for onboarding steps that adds nothing to ToolbarResultView.
 */
package onboarding.step

import app.toolbar.view.ToolbarResultView

interface OnboardingStepView : ToolbarResultView
