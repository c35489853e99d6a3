package assessment

/**
 * Types the assessment screens take their dependencies through.
 */
interface AssessmentNavigator {

    /**
     * Hands out a value each time it is invoked.
     */
    interface Provider<T> {
        fun invoke(): T
    }

    /**
     * Implemented by the application's dependency graph.
     */
    interface Injector
}
