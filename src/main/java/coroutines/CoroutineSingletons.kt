/*
 * Three marker constants; CoroutineIntrinsicsBase returns COROUTINE_SUSPENDED from here.
 */
package coroutines

public enum class CoroutineSingletons { COROUTINE_SUSPENDED, UNDECIDED, RESUMED }
