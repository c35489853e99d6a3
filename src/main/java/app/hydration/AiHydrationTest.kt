package app.hydration

import app.torrerel.tests.SplitTest

/**
 * The split test behind the AI hydration onboarding; its name matches the user property that
 * UserPropertiesEvent.setAiHydrationOnboardingTest sends.
 */
class AiHydrationTest(testGroup: Boolean) : SplitTest(
    testName = "ai_hydration_onboarding",
    testValue = testGroup.toString()
)
