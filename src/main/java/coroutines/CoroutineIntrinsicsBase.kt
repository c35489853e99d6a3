/*
 * Exposes the COROUTINE_SUSPENDED marker as a JVM static, on top of CoroutineIntrinsicsPlatform.
 */
package coroutines

public open class CoroutineIntrinsicsBase : CoroutineIntrinsicsPlatform() {
    companion object {
        @JvmStatic
        public val COROUTINE_SUSPENDED: Any
            get() = CoroutineSingletons.COROUTINE_SUSPENDED
    }
}
