/*
 * Experiment outcome with its name; Half exposes its boolean group as testGroup.
 */
package experiment

sealed class ExperimentResult(open val name: String, val testGroup: Any?) {

    data class Half(
        override val name: String,
        val testGroupBoolean: Boolean
    ) : ExperimentResult(name, testGroupBoolean)

}
