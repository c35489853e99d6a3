package app.experiments2

/**
 * Split-test event whose value is the group boolean as "true" or "false".
 */
class NotAloneSymptomStoryTest(testGroup: Boolean) : SplitTest(
    testName = "not_alone_and_symptom_story",
    testValue = testGroup.toString()
) {
    companion object {}
}
