/*
 * Turns the group flag into "true" or "false" for the experiment.
 */
package splittests

import app.experiments2.SplitTest

class OnboardingFlowOptimizationSplitTest(testGroup: Boolean) : SplitTest(
    testName = "onboarding_flow_optimization_upd1",
    testValue = testGroup.toString()
)
