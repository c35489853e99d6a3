package app.otp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LaunchInLifecycleAction(
    private val owner: ScopeHost,
    private val payload: LaunchPayload,
) : () -> Unit {

    override fun invoke() {
        androidx.lifecycle.m1_2.a(owner).launch(
            Dispatchers.IO,
            block = LaunchInLifecycleBlock(owner, payload, null),
        )
    }
}
