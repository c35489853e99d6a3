package experiment

/**
 * Always resolves to the enabled test group.
 */
class StoryGoodDayExperiment : Experiment() {
    /**
     * No storage or tracking, so every call returns the same enabled result.
     */
    override fun execute(param: Any?): ExperimentResult? {
        return ExperimentResult.Half(
            name = "Story Good Day For",
            testGroupBoolean = true
        )
    }
}
