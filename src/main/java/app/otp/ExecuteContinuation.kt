/*
 * Resumption state for the suspending OtpInteractor.execute. When resumed, it stores the incoming
 * result, sets the sign bit of label and calls execute again with itself, so execute can continue
 * from where it suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.otp

import kotlin.coroutines.jvm.internal.ContinuationImpl

        internal class ExecuteContinuation (
        val interactor: OtpInteractor,
        completion: ContinuationImpl?,
    ) : ContinuationImpl(completion) {

        var result: Result<Any?> = Result.success(null)

        var label: Int = 0

        var owner: OtpInteractor? = null

        override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result
            // The sign bit tells execute that this call is a resumption and not a fresh call.
            this.label = this.label or Integer.MIN_VALUE
            return this.interactor.execute(null, this)
        }
    }
