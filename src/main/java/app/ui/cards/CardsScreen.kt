/*
 * Screen contract that is simply a step view typed to onboarding questions.
 */
package app.ui.cards

import app.onboarding.step.StepView
import onboarding.question5.OnboardingQuestion

interface CardsScreen : StepView<OnboardingQuestion>
