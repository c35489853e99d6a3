package coroutines

/**
 * Base of the coroutine intrinsics chain; the platform adds nothing of its own here.
 */
public open class CoroutineIntrinsicsPlatform
