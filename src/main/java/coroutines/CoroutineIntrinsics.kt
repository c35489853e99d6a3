package coroutines

/**
 * Coroutine intrinsics.
 */
public class CoroutineIntrinsics : CoroutineIntrinsicsBase()
